#!/usr/bin/env bash
# Merges the AARs' classes into the build's classes folder and links all resources with aapt
# into R.java (com.normero.wopin, and with the same ids com.normero.lib.thirdutils and
# com.normero.mvp.lib) and a resource APK for Robolectric. $1: the build folder (default target).
set -e
cd "$(dirname "$0")"
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P="com.normero.lib.thirdutils:com.normero.mvp.lib"
for a in $T/aar/*.aar; do
  d=$T/aar/$(basename $a .aar); mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo $d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] && P="$P:$pkg"
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages "$P" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.normero.wopin
P
