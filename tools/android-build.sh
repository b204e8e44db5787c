#!/usr/bin/env bash
# Android's part of the Maven build (run by the pom in generate-sources):
# - the unpacked AARs' classes.jar go into target/classes, where javac, kotlinc and surefire see them;
#   dagger-android-support (old support library) is jetified first;
# - Debian's aapt compiles src/main/res with every AAR's res into R.java for the app and each library,
#   and into the resource APK Robolectric reads;
# - com/android/tools/test_config.properties tells Robolectric where they are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

stamp=$aars/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar-files" -newer "$stamp" | head -1)" ]; then
  rm -rf "$aars" && mkdir -p "$aars"
  for aar in "$target"/aar-files/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
    jar=$dir/classes.jar
    [ -f "$jar" ] || continue
    if ! grep -q 'package="androidx\.' "$dir/AndroidManifest.xml" && unzip -p "$jar" | grep -a 'android/support/' >/dev/null; then
      # built against the old support library
      java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$jar" "$dir/classes-jetified.jar"
      jar=$dir/classes-jetified.jar
    fi
    (cd "$classes" && unzip -qo "$jar" -x 'META-INF/*')
  done
  touch "$stamp"
fi

res_args=() packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.obrilix.obrilix
PROPS
