#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes where javac and surefire see them,
# makes R for the app and every library package with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=() pkgs=()
for f in "$T"/aar-files/*.aar "$T"/test-aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"; case "$f" in */test-aar-files/*) d="$T/test-aars/$(basename "$f" .aar)";; esac
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qqo "$f" -d "$d"; }
done
for aar in "$T"/aars/*/ "$T"/test-aars/*/; do
  out="$T/classes"; case "$aar" in */test-aars/*) out="$T/test-classes";; esac
  for j in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$out"; fi
  done
  case "$aar" in */test-aars/*) continue;; esac
  if [ -d "$aar/res" ]; then
    # Debian's aapt does not read <id name="x"/>
    grep -rl '<id name=' "$aar/res" | xargs -r sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' || true
    res_args+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/app.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker
PROPS
