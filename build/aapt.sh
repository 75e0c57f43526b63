#!/bin/bash
# Builds the app's resources with Debian's aapt: R.java for the app and for every library
# package whose AAR has resources, the resource APK and the config that Robolectric reads
# (binary resource mode). Also puts each AAR's classes.jar on the class path by unpacking
# it into target/classes.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/generated-test-resources/com/android/tools"

res_args=()
packages=()
for file in "$aars"/*.aar; do
    aar=${file%.aar}
    if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
        rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file")
    fi
    if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.classes-unpacked" ]; then
        (cd "$target/classes" && unzip -qo "$aar/classes.jar" && rm -rf META-INF)
        touch "$aar/.classes-unpacked"
    fi
    if [ -d "$aar/res" ]; then res_args+=(-S "$aar/res"); fi
    if [ -s "$aar/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

assets=()
if [ -d "$root/src/main/assets" ]; then assets=(-A "$root/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" "${assets[@]}" \
    --extra-packages "$extra"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.galvalin.challenges
PROPS
