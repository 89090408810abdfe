#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars (their classes into
# target/classes, test-only ones into target/test-classes), then runs Debian's aapt over the app's
# resources and the support and Play services resources to make R and target/resources.ap_, and
# tells Robolectric where they are.
set -euo pipefail
target=$PWD/target
rm -rf "$target/aar" && mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
for aar in "$target"/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    out=$target/classes
    [ -f "$target/aars/main/$name.aar" ] || out=$target/test-classes
    mkdir -p "$target/aar/$name"
    unzip -q -o "$aar" -d "$target/aar/$name"
    for jar in "$target/aar/$name"/classes.jar "$target/aar/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    done
    case $name in
        com.android.support.*|com.google.android.gms.*)
            [ -d "$target/aar/$name/res" ] && res+=(-S "$target/aar/$name/res") ;;
    esac
done
aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:com.google.android.gms.common:com.google.android.gms.base:androidx.core:androidx.coordinatorlayout \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mycompany.myappIWAECApp1WAEC
PROPS
