#!/usr/bin/env bash
# Copies src/main/java and stubs/ into one source folder for kotlinc and javac,
# leaving out the files that pom.xml's build.excluded lists (paths below src/main/java).
# Usage: gather-sources.sh BASEDIR OUTDIR "EXCLUDED PATHS"
set -euo pipefail
base=$1 out=$2 excluded=${3:-}
rm -rf "$out"
mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
[ -d "$base/stubs" ] && (cd "$base/stubs" && find . \( -name "*.java" -o -name "*.kt" \) -exec cp --parents {} "$out" \;)
for f in $excluded; do rm -f "$out/$f"; done
echo "gather-sources: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) files, $(echo $excluded | wc -w) left out"
