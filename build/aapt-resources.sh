#!/usr/bin/env bash
# Builds the Android side that Maven cannot: unpacks AARs, compiles resources with aapt v1,
# generates library R classes, and writes Robolectric's test_config.properties.
# Run by Maven (antrun, generate-sources) from the project root; needs `aapt` and
# `android-framework-res` (Debian packages).
set -euo pipefail
cd "$(dirname "$0")/.."

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=${1:-target}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "installing aapt + android-framework-res" >&2
  (apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip) >&2
fi

rm -rf "$T/aars" "$T/res-app" "$T/generated-sources/aapt" "$T/aapt"
mkdir -p "$T/aars" "$T/generated-sources/aapt" "$T/aapt" "$T/classes"

# 1. unpack AARs (copied to target/aar by maven-dependency-plugin); classes go to target/classes
pkgs=()
resargs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows API 29 only: drop resource folders for API 30+
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    # aapt2-only syntax -> aapt v1: <id name=".."/> -> <item type="id" name=".."/>,
    # no format= on redeclared android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt v1 rejects forward references to ids declared later in the same file
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # inline <aapt:attr> (aapt2 only): replace such drawables by an empty placeholder
    { grep -rl 'aapt:attr' "$d/res" || true; } | while read -r f; do
      echo '<shape xmlns:android="http://schemas.android.com/apk/res/android" />' > "$f"
    done
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")

# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins attr
# elsewhere (e.g. anim=0x01, attr=0x03 as aapt2 assigns), compile with the two type ids swapped
# and swap them back in the binary output afterwards (build/ResTypeSwap.java).
cp -r src/main/res "$T/res-app"
APP_R="src/main/java/$(echo "$APP_PKG" | tr . /)/R.java"
if [ -f "$APP_R" ]; then
  # the hand-written R.java is the source of truth: pin every resource to its id
  mkdir -p "$T/res-app/values"
  java build/ResTypeSwap.java public-xml "$APP_R" "$T/res-app/values/public.xml" src/main/res
fi
ATTR_T=""
if [ -f "$T/res-app/values/public.xml" ]; then
  ATTR_T=$(sed -n 's/.*type="attr"[^>]*id="0x7f\([0-9a-fA-F][0-9a-fA-F]\).*/\1/p' "$T/res-app/values/public.xml" | head -1)
  if [ -n "$ATTR_T" ] && [ "$ATTR_T" != "01" ]; then
    sed -i -e 's/id="0x7f01/id="0x7fZZ/' -e "s/id=\"0x7f$ATTR_T/id=\"0x7f01/" -e "s/id=\"0x7fZZ/id=\"0x7f$ATTR_T/" \
      "$T/res-app/values/public.xml"
  else
    ATTR_T=""
  fi
  # aapt v1 applies public.xml before it sees layouts' @+id/..., so declare pinned ids as values
  { echo '<resources>'
    sed -n 's/.*type="id" name="\([^"]*\)".*/  <item type="id" name="\1"\/>/p' "$T/res-app/values/public.xml"
    echo '</resources>'; } > "$T/res-app/values/public_ids.xml"
fi

ASSETS=""; [ -d src/main/assets ] && ASSETS=src/main/assets

# 2. compile resources: app res first (highest priority), then libraries
# (aapt v1 knows API 29's flags only: the API 34 foregroundServiceType "specialUse" is left to Robolectric's own read)
sed 's/ android:foregroundServiceType="specialUse"//' src/main/AndroidManifest.xml > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/aapt/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$T/res-app" "${resargs[@]}" \
  ${ASSETS:+-A "$ASSETS"} \
  --extra-packages "$extra:com.nlbn.ads" \
  --non-constant-id \
  -J "$T/generated-sources/aapt" \
  -F "$T/aapt/resources.ap_"

OUT_APK="$T/aapt/resources.ap_"
GEN="$T/generated-sources/aapt"
if [ -n "$ATTR_T" ]; then
  java build/ResTypeSwap.java swap "$OUT_APK" "$T/aapt/resources-swapped.ap_" 0x01 "0x$ATTR_T"
  mv "$T/aapt/resources-swapped.ap_" "$OUT_APK"
  find "$GEN" -name R.java -exec sed -i -E \
    -e 's/0x7f01([0-9a-f]{4})/0x7fZZ\1/g' -e "s/0x7f$ATTR_T([0-9a-f]{4})/0x7f01\\1/g" -e "s/0x7fZZ/0x7f$ATTR_T/g" {} +
fi

# 3. the app keeps its hand-written R.java: check it against the compiled ids, drop the generated one
GEN_R="$GEN/$(echo "$APP_PKG" | tr . /)/R.java"
if [ -f "$APP_R" ]; then
  java build/ResTypeSwap.java check "$APP_R" "$GEN_R" "$T/res-app/values/public.xml"
  rm "$GEN_R"
fi

# 4. tell Robolectric where the binary resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/aapt/resources.ap_
android_custom_package=$APP_PKG
PROPS
