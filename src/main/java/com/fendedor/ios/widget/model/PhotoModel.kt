/*
 * Photo record whose equality and hash use only id. Two instances with the same id match in sets
 * and list lookups even when their path, name or cropPath differ.
 */
package com.fendedor.ios.widget.model

data class PhotoModel(
    val id: Long,
    val path: String,
    val name: String,
    val size: Long,
    val dateModifier: Long,
    val bucketId: String,
    val bucketName: String
) {

    /**
     * Declared outside the constructor, so copy and toString leave it out; it starts empty.
     */
    var cropPath = ""

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other.javaClass != this.javaClass) return false
        return id == (other as PhotoModel).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
