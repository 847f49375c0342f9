#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project's base directory.
#   1. links every source file of src/main/java and stubs/java into target/sources (the pom's
#      source directory), leaving out the files that BUILD_EXCLUDES names (paths below
#      src/main/java, separated by white space): javac and kotlinc then see the same set;
#   2. builds the stand-in native libraries of stubs/native (one lib<name>.so per <name>.c) into
#      target/native, which the tests and the start have on java.library.path.
set -euo pipefail

T=target
rm -rf "$T/sources"
mkdir -p "$T/sources" "$T/native"

declare -A excluded=()
for f in ${BUILD_EXCLUDES:-}; do excluded[$f]=1; done

for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' f; do
    rel=${f#"$root"/}
    if [ "$root" = src/main/java ] && [ -n "${excluded[$rel]:-}" ]; then continue; fi
    mkdir -p "$T/sources/$(dirname "$rel")"
    ln -s "$PWD/$f" "$T/sources/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done

for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
echo "prepare-sources.sh: $(find "$T/sources" -type l | wc -l) source files, ${#excluded[@]} excluded"
