#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied the AARs to target/aars/{main,test}.
#   1. explodes every AAR; its classes.jar (+ libs/*.jar) goes to target/classes
#      (main) or target/test-classes (test-only AARs), so javac, kotlinc,
#      Surefire and Robolectric all see them without any class-path trick;
#   2. links the app's res + every AAR's res with Debian's aapt (v1) against
#      framework-res.apk (API 29): R.java for the app package and for every AAR
#      package whose R some class uses, R.txt, and the resource apk;
#   3. writes com/android/tools/test_config.properties for Robolectric.
# Skips all of it when nothing it reads has changed since the last run.
# Usage: android-prepare.sh BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR (the last is unused with this library set)
set -euo pipefail
base=$1 target=$2 pkg=$3 android_all=$4
here=$(cd "$(dirname "$0")" && pwd)
java=${JAVA_HOME:+$JAVA_HOME/bin/}java
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

x=$target/aars/exploded
gen=$target/generated-sources/r
cfg=$target/test-classes/com/android/tools/test_config.properties
stamp=$target/aars/prepare.stamp

# ---- up to date? -------------------------------------------------------------
inputs=$( { ls -l --time-style=+%s "$target"/aars/main "$target"/aars/test "$here" "$framework";
            find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" \
                 -printf '%p %T@ %s\n' 2>/dev/null; echo "$pkg"; } | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] && [ -f "$target/resources.ap_" ] \
   && [ -d "$gen" ] && [ -f "$cfg" ] && [ -f "$target/classes/.aar-classes" ]; then
  echo "android-prepare: up to date"
  exit 0
fi

rm -rf "$x" "$gen" "$stamp"
mkdir -p "$x" "$gen" "$target/classes" "$target/test-classes"

res_dirs=()
explode() {  # $1 = aar file, $2 = where its classes go
  local aar=$1 out=$2 d
  d=$x/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qq -o "$aar" -d "$d"
  rm -rf "$d/jni" "$d/lint.jar"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$out"; fi
  done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$x/packages.txt"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt v1 rejects: <id name=.../>, and a format on an android: attr
    # inside a declare-styleable (aapt v1 takes it for a redefinition of the framework attr)
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;' {} +
    res_dirs+=("$d/res")
  fi
}

for a in "$target"/aars/main/*.aar; do explode "$a" "$target/classes"; done
# test-only AARs (Robolectric's androidx.test ones) = in the test set, not in the main set
for a in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$a")" ] || explode "$a" "$target/test-classes"
done
rm -rf "$target"/classes/META-INF/MANIFEST.MF "$target"/classes/module-info.class "$target"/classes/META-INF/versions \
       "$target"/test-classes/META-INF/MANIFEST.MF "$target"/test-classes/module-info.class "$target"/test-classes/META-INF/versions
touch "$target/classes/.aar-classes"

# ---- resources -----------------------------------------------------------------
# the app's res first: with aapt v1 the first -S that has a resource wins;
# then consumers before their dependencies (material over appcompat over core)
S=()
[ -d "$base/src/main/res" ] && S+=(-S "$base/src/main/res")
while IFS= read -r d; do S+=(-S "$d"); done < <(printf '%s\n' "${res_dirs[@]}" | awk '
  /com\.google\.android\.material\./    {print 1, $0; next}
  /androidx\.appcompat\.appcompat-[0-9]/ {print 2, $0; next}
  /androidx\.core\.core-[0-9]/           {print 9, $0; next}
                                          {print 5, $0}' | sort -k1,1n -k2 | cut -d' ' -f2-)

# aapt v1 rejects a layout that uses @id/x before the layout that makes it (@+id/x),
# and a public.xml entry for an id made only by @+id: declare every @+id up front
idres=$target/generated-res/ids
mkdir -p "$idres/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#S[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${S[$i]}" --include='*.xml' || true; done \
    | sed 's|@+id/||' | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$idres/values/generated_ids.xml"
S+=(-S "$idres")

# R.java for every AAR package whose R some class uses (its own classes or another library's)
grep -raohE --include='*.class' '[A-Za-z0-9_/]+/R\$[a-z]+' "$target/classes" "$target/test-classes" \
  | sed 's|/R\$.*||; s|/|.|g' | sort -u > "$x/r-used.txt" || true
sort -u "$x/packages.txt" -o "$x/packages.txt"
extra=($(comm -12 "$x/packages.txt" "$x/r-used.txt" | grep -vx "$pkg" || true))
# the points module (vn.com.cyretro.misapoint) ships inside the app and reads its ids through its own R
extra+=(vn.com.cyretro.misapoint)
extra_csv=$(IFS=:; echo "${extra[*]}")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${S[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" ${extra_csv:+--extra-packages "$extra_csv"} \
  --output-text-symbols "$target" \
  -F "$target/resources.ap_"


# ---- Robolectric: binary resources from the apk --------------------------------
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
echo "$inputs" > "$stamp"
echo "android-prepare: ${#res_dirs[@]} AAR res dirs linked; R.java for $pkg and ${#extra[@]} library packages"
