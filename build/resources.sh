#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, or by hand with another output folder):
# unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and runs
# aapt over src/main/res and the AARs' res to make R and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=${1:-$base/target}
mkdir -p "$base/target/aar-x" "$base/target/aar-classes" "$base/target/classes" "$base/target/test-classes" "$out"
res=() pkgs=(com.ihidea.multilinechooselib)
for a in "$base"/target/aar/*.aar; do
  name=$(basename "$a" .aar)
  x="$base/target/aar-x/$name"
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -q -o "$a" -d "$x"
    if [ -f "$x/classes.jar" ]; then
      case "$name" in
        androidx.test*) unzip -q -o "$x/classes.jar" -d "$base/target/test-classes" -x 'META-INF/*' || [ $? = 11 ] ;;
        *) unzip -q -o "$x/classes.jar" -d "$base/target/aar-classes" -x 'META-INF/*' || [ $? = 11 ] ;;
      esac
    fi
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  fi
done
cp -r "$base/target/aar-classes/." "$base/target/classes/"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/resources.ap_" \
  "$base/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
