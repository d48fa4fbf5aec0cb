#!/bin/bash
# Runs in generate-sources (exec-maven-plugin). $1 = census: "true" builds every source file. $2 = Jetifier's class path.
#  1. target/built-src: src/main/java less build/not-built.txt (unless census) and the files README.md leaves out
#  2. classes.jar of every AAR (copied to target/aar by maven-dependency-plugin, jetified) -> target/lib-classes -> target/classes
#  3. app res and assets + AAR res and assets -> target/app-res.apk (Debian aapt v1, -I the API 29 framework-res.apk)
#  4. one full R (package com.zalnotix.mobile) + a small R per other package extending it -> generated-sources/r
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."
T=target APP=com.zalnotix.mobile CENSUS=${1:-false} JETIFIER_CP=${2:-}
FW=/usr/share/android-framework-res/framework-res.apk R=$T/generated-sources/r
# packages of the app's code that name R (the code imports or lives in them)
CODE_PKGS="com.zalnotix.app com.zalnotix.module.base com.zalnotix.module.core com.zalnotix.module.user
  com.zalnotix.module.trade com.zalnotix.module.information com.github.jalvitra.klinechart com.nhn.android.oauth
  com.jallelor.sdk com.ixrerex.defaultui com.ixrerex.core com.ixrevan.sns com.usercentrics.sdk.ui"

# 1. sources
rm -rf $T/built-src; mkdir -p $T/built-src
sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' README.md > $T/left-out.txt
{ cat $T/left-out.txt; [ "$CENSUS" = true ] || sed -e '/^#/d' -e 's/^src\/main\/java\///' build/not-built.txt; } | sort -u > $T/excluded.txt
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's/^\.\///' | sort) | comm -23 - $T/excluded.txt > $T/built-files.txt
tar -C src/main/java -cf - -T $T/built-files.txt | tar -C $T/built-src -xf -
echo "prepare: $(wc -l < $T/built-files.txt) source files built, $(wc -l < $T/excluded.txt) left out"

# 2.-3. AARs and resources
rm -rf $R $T/aapt-r $T/res-shim; mkdir -p $T/lib-classes $R $T/aapt-r
# Jetifier, as Gradle runs it on every library but AndroidX's own (build/Jetify.java), on the AARs not unzipped yet
J=()
for a in $T/aar/*.aar; do
  [ "$a" -nt $T/lib-classes/.unzipped-$(basename "${a%.aar}") ] || continue
  case $(unzip -p "$a" AndroidManifest.xml) in *'package="androidx.'*) ;; *) J+=("$a");; esac
done
[ ${#J[@]} = 0 ] || java -cp "$JETIFIER_CP" build/Jetify.java "${J[@]}"
S=(-S src/main/res) A=(-A src/main/assets) PKGS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  stamp=$T/lib-classes/.unzipped-$(basename "$d")
  if [ ! -f "$stamp" ] || [ "$a" -nt "$stamp" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"      # no -x 'META-INF/*': unzip exits 11 when it matches nothing
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/lib-classes; done
    touch "$stamp"
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")          # app first: the leftmost -S wins
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
# a fresh target/classes each build: the libraries' classes and nothing left over from an earlier compile
rm -rf $T/classes; cp -a $T/lib-classes $T/classes
# API 31+ qualified dirs need the API 31+ framework (@android:color/system_*, lStar): drop them
rm -rf $T/aar/*/res/*-v3[1-9] $T/aar/*/res/*-v3[1-9]-* $T/aar/*/res/*-v[4-9][0-9]
[ -s $T/fw-attrs.txt ] || aapt dump resources $FW | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > $T/fw-attrs.txt
perl build/fixres.pl $T/fw-attrs.txt $T/res-shim $T/aar/*/res
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FW \
  "${S[@]}" -S $T/res-shim "${A[@]}" -J $T/aapt-r -F $T/app-res.apk

# 4. R: the full one, nested classes made non-final so that the other packages' R classes can extend them
base=$T/aapt-r/${APP//.//}/R.java
mkdir -p $R/${APP//.//}
sed -e 's/public static final class/public static class/' $base > $R/${APP//.//}/R.java
types=$(sed -n 's/^    public static final class \([a-z]*\) {.*/\1/p' $base)
for p in $(printf '%s\n' "${PKGS[@]}" $CODE_PKGS | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p $R/${p//.//}
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP.R.$t {}"; done; echo "}"; } > $R/${p//.//}/R.java
done
