#!/bin/bash
# Unpacks the AARs, runs aapt over the app's resources and the AARs' ones, and writes R and R2
# for the app's five packages and R for each AAR package, plus Robolectric's test_config.
set -e
BASE="$1"; TARGET="$2"
APP_PACKAGES="com.project.base com.project.courses com.project.circles com.project.mine com.easefun.polyv.cloudclassdemo"
R2_PACKAGES="com.project.h3c com.project.base com.project.courses com.project.circles com.project.mine"
AAR="$TARGET/aar"; GEN="$TARGET/generated-sources/r"
mkdir -p "$AAR" "$GEN" "$TARGET/aapt" "$TARGET/test-classes/com/android/tools"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$AAR/$n" ] || unzip -q -o "$f" -d "$AAR/$n"
done
RES_ARGS=(); EXTRA=($APP_PACKAGES)
for d in "$AAR"/*/; do
  d=${d%/}
  if [ -s "$d/R.txt" ]; then
    EXTRA+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" -F "$TARGET/aapt/resources.ap_"
for p in $R2_PACKAGES; do
  dir="$GEN/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/aapt/resources.ap_
android_custom_package=com.project.h3c
PROPS
