#!/usr/bin/env bash
# Android steps of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied; the class output starts from their classes;
#  2. aapt: R for the app's own packages and the AARs' packages, R2 as the copy of R, resources.ap_;
#  3. lays out the source set: src/main/java and stubs/ (and src/test/java) less the prefixes in
#     build/excluded.txt, plus the prefixes in $FORCE.
# Usage: build/android.sh BUILD_DIR
set -euo pipefail
B=$1
ROOT=$(pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_PACKAGES="com.ys7.saas.common com.ys7.saas.account com.ys7.saas.mine com.ys7.saas.hybird com.ys7.saas.qrcode
 com.ys7.saas.push com.ys7.saas.iot_program com.ys7.saas.ble com.ys7.sass.main com.videogo.ysmp com.ys7.sdk.devops
 com.oblatix.ezdesign"
R2_PACKAGES="com.ys7.saas.account com.ys7.saas.mine com.ys7.saas.hybird com.ys7.saas.qrcode"

# 1. AARs
mkdir -p "$B/aars" "$B/aar-classes"
# Kotlin writes its classes through this link: given the class folder itself as output, it leaves that
# folder (and so the AARs' classes unpacked into it) out of its class path
ln -sfn classes "$B/kotlin-classes"
for aar in "$B"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  d="$B/aars/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # META-INF comes along: Kotlin finds a library's top-level functions by its .kotlin_module file
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/aar-classes" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && { unzip -qo "$j" -d "$B/aar-classes" 2>/dev/null || true; }; done
    # aapt knows the framework of API 29 only: resource folders for API 30 and later are left out
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} + 2>/dev/null || true
    touch "$d/.done"
  fi
done

# the class output starts from the AARs' classes alone, so no class of a removed source stays
rm -rf "$B/classes" "$B/test-classes" "$B/generated-sources/annotations" "$B/generated-test-sources"
cp -al "$B/aar-classes" "$B/classes"

# 2. aapt
GEN="$B/generated-r"
rm -rf "$GEN"; mkdir -p "$GEN"
res_args=(-S src/main/res)
extra=$(echo $R_PACKAGES | tr ' ' ':')
for d in "$B"/aars/*/; do
  case "$d" in */support-*) continue;; esac # the old support libraries that ARouter calls: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && extra="$extra:$p"
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$B/resources.ap_" --extra-packages "$extra"
for p in $R2_PACKAGES; do
  dir="$GEN/${p//.//}"
  sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

# 3. source set
S="$B/srcset"
rm -rf "$S"; mkdir -p "$S/main" "$S/test"
prefixes=$( (grep -v '^\s*#' build/excluded.txt 2>/dev/null || true) | sed '/^\s*$/d')
forced=$(echo "${FORCE:-}" | tr ' ' '\n' | sed '/^\s*$/d')
link_tree() { # $1 = source root, $2 = destination
  [ -d "$1" ] || return 0
  find "$1" -type f \( -name '*.java' -o -name '*.kt' \) | sort | awk -v ex="$prefixes" -v fo="$forced" -v root="$1" '
    BEGIN { n = split(ex, e, "\n"); m = split(fo, f, "\n") }
    { keep = 1
      for (i = 1; i <= n; i++) if (e[i] != "" && index($0, e[i]) == 1) keep = 0
      if (!keep) for (i = 1; i <= m; i++) if (f[i] != "" && index($0, f[i]) == 1) keep = 1
      if (keep) print substr($0, length(root) + 2) }' |
  while read -r rel; do
    mkdir -p "$2/$(dirname "$rel")"; ln -s "$ROOT/$1/$rel" "$2/$rel"
  done
}
link_tree src/main/java "$S/main"
link_tree stubs "$S/main"
cp -r "$GEN"/. "$S/main"/
# a test goes with its package: left out while that package's main sources, or a folder under it, are
link_tests() {
  [ -d src/test/java ] || return 0
  find src/test/java -type f \( -name '*.java' -o -name '*.kt' \) | sort | awk -v ex="$prefixes" -v fo="$forced" '
    BEGIN { n = split(ex, e, "\n"); m = split(fo, f, "\n") }
    { p = $0; sub("^src/test/java/", "src/main/java/", p); dir = p; sub("/[^/]*$", "/", dir); keep = 1
      for (i = 1; i <= n; i++) if (e[i] != "" && (index(p, e[i]) == 1 || index($0, e[i]) == 1 ||
          (index(e[i], dir) == 1 && e[i] !~ /\.(java|kt)$/))) keep = 0
      if (!keep) for (i = 1; i <= m; i++) if (f[i] != "" && (index(p, f[i]) == 1 || index($0, f[i]) == 1)) keep = 1
      if (keep) print substr($0, length("src/test/java") + 2) }' |
  while read -r rel; do
    mkdir -p "$S/test/$(dirname "$rel")"; ln -s "$ROOT/src/test/java/$rel" "$S/test/$rel"
  done
}
link_tests
echo "android.sh: $(find "$S/main" -name '*.java' -o -name '*.kt' | wc -l) main sources, $(find "$S/test" -name '*.java' -o -name '*.kt' | wc -l) test sources"

