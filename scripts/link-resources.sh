#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <build>/aar, puts their classes in <build>/classes, and links the app's
# resources with theirs through Debian's aapt into R.java and <build>/resources.ap_ for Robolectric.
set -euo pipefail
build=$1
root=$(cd "$(dirname "$0")/.." && pwd)
work=$build/aar-unpacked
rm -rf "$work" && mkdir -p "$work" "$build/classes" "$build/generated-sources/r"
resargs=() packages=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 rejects three forms that these AARs use; rewrite them.
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
       s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    resargs+=(-S "$dir/res")
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.app.myltasecurity
PROPS
