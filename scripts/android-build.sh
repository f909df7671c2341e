#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build (no Android SDK, no Gradle).
# Called by exec-maven-plugin in generate-sources:
#   android-build.sh <basedir> <build-dir> <aar-list-file> <java-home>
# <aar-list-file> is written by `dependency:list -DincludeTypes=aar -DoutputAbsoluteArtifactFilename=true`.
# Needs: unzip, aapt + android-framework-res (Debian), gcc (for the JNI stand-in).
set -euo pipefail
BASE=$1 OUT=$2 LIST=$3 JHOME=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in unzip aapt gcc sha1sum; do
  command -v "$tool" >/dev/null || { echo "android-build.sh: '$tool' missing (apt-get install -y unzip aapt android-framework-res gcc)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-build.sh: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }
# Library packages to leave without R.java (experiments only: library code then fails with
# NoClassDefFoundError <pkg>/R$attr; aapt always writes the manifest package's R). Colon separated.
SKIP_R=${ANDROID_SKIP_R:-}

AAR=$OUT/aar                    # one folder per unpacked AAR
MAIN_CP=$OUT/classes            # compile/runtime AAR classes go next to the app classes
TEST_CP=$OUT/android-test-cp    # test-scope AAR classes + robolectric test_config (surefire additionalClasspathElements)
GEN=$OUT/generated-sources/aapt # R.java files
mkdir -p "$AAR" "$MAIN_CP" "$TEST_CP/com/android/tools" "$GEN" "$OUT/jni"

res_args=() pkgs=()
: > "$OUT/aapt-ids.txt"
while IFS=: read -r g a t v scope path; do
  d=$AAR/$g.$a-$v
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; unzip -q -o "$path" -d "$d"
    # aapt v1 rejects a format on a re-declared framework attr inside <declare-styleable>
    # (constraintlayout 2.x: <attr format="float" name="android:alpha"/>); aapt2 ignores it. Drop it.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' {} +
    touch "$d/.unpacked"
  fi
  case $scope in test) cp_dir=$TEST_CP ;; *) cp_dir=$MAIN_CP ;; esac
  stamp=$cp_dir/META-INF/aar-merged/$g.$a-$v
  if [ ! -f "$stamp" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$cp_dir"
    done
    mkdir -p "${stamp%/*}"; touch "$stamp"
  fi
  [ "$scope" = test ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    [ -f "$d/R.txt" ] && awk '$2=="id"{print $3}' "$d/R.txt" >> "$OUT/aapt-ids.txt"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case ":$SKIP_R:" in *":$pkg:"*) ;; *) pkgs+=("$pkg") ;; esac
  fi
done < <(sed 's/\x1b\[[0-9;]*m//g' "$LIST" | sed -n 's/^ *\([^ ]*:[^ ]*:aar:[^ ]*\)$/\1/p')

# aapt v1 cannot resolve a layout's forward reference "@id/x" before "@+id/x" (aapt2 can):
# declare every id the libraries' R.txt files list, as values, in one extra lowest-priority res folder.
mkdir -p "$OUT/aapt-ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  sort -u "$OUT/aapt-ids.txt" | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$OUT/aapt-ids/values/ids.xml"
res_args+=(-S "$OUT/aapt-ids")

app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
aapt_cmd=(aapt package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK"
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}"
  -J "$GEN" "${extra[@]}" --output-text-symbols "$OUT"
  -F "$OUT/app.ap_")
# Skip aapt (and so the recompilation of the R classes) when nothing it reads has changed.
fp=$( { printf '%s\n' "${aapt_cmd[@]}"; cat "$LIST" "$0"
        find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" \
             -type f -printf '%p %T@ %s\n' 2>/dev/null | sort; } | sha1sum )
if [ "$(cat "$OUT/aapt.fingerprint" 2>/dev/null)" != "$fp" ] || [ ! -f "$OUT/app.ap_" ]; then
  rm -rf "$GEN" "$OUT/aapt.fingerprint"; mkdir -p "$GEN"
  printf '%q ' "${aapt_cmd[@]}" > "$OUT/aapt-command.txt"
  "${aapt_cmd[@]}"
  echo "$fp" > "$OUT/aapt.fingerprint"
fi

# Robolectric "build system API": read from the class path as com/android/tools/test_config.properties
cat > "$TEST_CP/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/app.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS

# JNI stand-ins: stubs/jni/<name>.c -> $OUT/jni/lib<name>.so (on java.library.path via surefire argLine)
for c in "$BASE"/stubs/jni/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c)
  [ "$OUT/jni/lib$n.so" -nt "$c" ] && continue
  gcc -shared -fPIC -O2 -I"$JHOME/include" -I"$JHOME/include/linux" -o "$OUT/jni/lib$n.so" "$c"
done
