#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar and builds the resource table with aapt.
# $1: the build directory (target); $2: the framework-res.apk that aapt links against.
set -e
target="$1"
framework="$2"
aar="$target/aar"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-config/com/android/tools"

res_args=""
packages=""
for f in "$aar"/*.aar; do
    name=$(basename "$f" .aar)
    dir="$aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    fi
    case "$name" in
        com.android.support.*|android.arch.*)
            unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
            if [ -d "$dir/res" ]; then
                res_args="$res_args -S $dir/res"
            fi
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            if [ -n "$pkg" ]; then
                packages="$packages:$pkg"
            fi
            ;;
        *)
            # Test-only AARs (Robolectric's androidx.test): their classes join the test class path.
            unzip -q -o "$dir/classes.jar" -d "$target/test-config" -x 'META-INF/*' || [ $? -eq 11 ]
            ;;
    esac
done

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res $res_args \
    -I "$framework" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
    --extra-packages "${packages#:}"

# The tree holds its own R classes for these packages; they keep their values.
for p in com/vc/videochat android/support/compat android/support/v7/cardview com/google/android/gms/base; do
    rm -f "$target/generated-sources/r/$p/R.java"
done

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.vc.videochat
PROPS
