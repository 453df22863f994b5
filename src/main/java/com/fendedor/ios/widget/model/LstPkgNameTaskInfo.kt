/*
 * Wraps a mutable list of strings in a Serializable class.
 */
package com.fendedor.ios.widget.model

import java.io.Serializable

class LstPkgNameTaskInfo(var lst: MutableList<String>) : Serializable
