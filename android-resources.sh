#!/bin/sh
# Puts the classes of the AAR dependencies (copied to target/aar) into target/classes and builds
# the resource table and R classes with aapt, for the app and for every AAR, as an Android build does.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
packages=cn.calsaza.hnbusiness
res=""
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -p "$aar" classes.jar > $T/aar-res/$name.jar
    unzip -q -o $T/aar-res/$name.jar -d $T/classes
    packages=$packages:$(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
        unzip -q -o "$aar" 'res/*' -d $T/aar-res/$name
        # aapt 1 knows ids only as <item type="id"> and has no android:lStar
        find $T/aar-res/$name/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /lStar/d' {} +
        res="$res -S $T/aar-res/$name/res"
    fi
done
for aar in $T/aar-compile/*.aar; do
    unzip -p "$aar" classes.jar > $T/aar-res/compile.jar
    unzip -q -o $T/aar-res/compile.jar -d $T/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $packages
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=cn.calsaza.uikit
PROPS
