#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (and test-only ones in target/aars-test),
# compiles the resources with Debian's aapt into the R classes, and writes Robolectric's
# test_config.properties. Run by exec-maven-plugin in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=de.talnolor.common:de.talnolor:de.talnolor.widget.onefieldsearch:de.talnolor.widget.nearbydepartures
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"

unpack() { # $1 aar, $2 classes dir; prints the AAR's package when it has resources
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar-res/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && (cd "$2" && unzip -q -o "$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        # aapt 10 knows neither <id name=".."/> nor a format on an android: attr in a styleable.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
        echo "-S $dir/res"
        if [ "$2" = "$T/classes" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$T/aar-packages"; fi
    fi
}

rm -f "$T/aar-packages"
RES_ARGS=""
for aar in "$T"/aars/*.aar; do
    RES_ARGS="$RES_ARGS $(unpack "$aar" "$T/classes")"
done
for aar in "$T"/aars-test/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes" > /dev/null
done

PACKAGES=$(paste -sd: "$T/aar-packages"):$APP_PACKAGES
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$PACKAGES" -F "$T/talnolor.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/talnolor.ap_
android_custom_package=de.talnolor.android
EOF
