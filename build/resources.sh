#!/bin/sh
# Unpacks the AARs and the apklib that Maven copied, puts the AAR classes into the build's classes,
# compiles src/main/res with Debian's aapt in one run (R for the app, for com.velnovo.beauty and for
# every library package, and the resources.ap_ that Robolectric loads), and writes Robolectric's
# test_config.properties.  Usage: resources.sh <build dir> <framework-res.apk>
set -e
mkdir -p "$1"
base="$(pwd)"; out="$(cd "$1" && pwd)"; framework="$2"
mkdir -p "$out/aar-x" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=""; packages="com.velnovo.beauty"
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar-x/$name"
  case "$name" in androidx.test*) classes="$out/test-classes" ;; *) classes="$out/classes" ;; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$classes" && unzip -qo "$dir/classes.jar" || [ $? -eq 11 ]); fi
    touch "$dir/.done"
  fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args="$res_args -S $dir/res"
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
for apklib in "$out"/aars/*.apklib; do
  [ -f "$apklib" ] || continue
  if [ ! -f "$out/apklib/.done" ]; then
    rm -rf "$out/apklib"; mkdir -p "$out/apklib"; (cd "$out/apklib" && unzip -qo "$apklib"); touch "$out/apklib/.done"
  fi
  res_args="$res_args -S $out/apklib/res"
  pkg=$(grep -o 'package="[^"]*"' "$out/apklib/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  $assets -I "$framework" --extra-packages "$packages" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# ui/Manifest.java is a source of the project: keep aapt's copy out
find "$out/generated-sources/r" -name Manifest.java -delete
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.velnovo.beauty.ui
PROPS
