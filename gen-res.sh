#!/bin/bash
# Unpacks the AAR dependencies onto the class paths and makes R and the resource apk with Debian's aapt.
set -e
base="$1"; target="$2"
aar="$target/aar"; mkdir -p "$aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=(); pkgs=()
for f in "$target"/aar-files/all/*.aar; do
    name=$(basename "$f" .aar); dir="$aar/$name"
    if [ -f "$target/aar-files/main/$name.aar" ]; then out="$target/classes"; else out="$target/test-classes"; fi
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$out" && jar xf "$j" && rm -rf META-INF); fi
        done
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$dir/res" ] && [[ "$name" != androidx.* ]]; then res_args+=(-S "$dir/res"); fi
done
pkgs+=(com.yang.commonUtils com.talronix.android.permission com.sollerix.statusview)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.hf.gameApp
P
