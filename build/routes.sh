#!/bin/bash
# Runs in process-classes (exec-maven-plugin): ARouter's route tables. arouter-compiler's RouteProcessor reads the
# compiled @Route classes of the build; javac compiles the tables it writes (package com.alibaba.android.arouter.routes)
# into target/classes, where ARouter.init finds them. build/arouter/ holds a type the processor needs (see there).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target G=target/generated-sources/arouter
rm -rf $G $T/arouter-proc; mkdir -p $G $T/arouter-proc
(cd $T/built-src && grep -rl --include=*.kt --include=*.java '^@Route(' .) | while read -r f; do
  echo "$(sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p' "$T/built-src/$f" | head -1).$(basename "${f%.*}")"
done > $T/route-classes.txt
javac -d $T/arouter-proc build/arouter/android/support/v4/app/Fragment.java
javac -nowarn -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor -AAROUTER_MODULE_NAME=app \
  -cp "$T/classes:$(cat $T/classpath.txt):$T/arouter-proc" -s $G -d $T/classes $(cat $T/route-classes.txt) 2> $T/routes.log \
  || { cat $T/routes.log; exit 1; }
echo "routes: $(ls $G/com/alibaba/android/arouter/routes | wc -l) route tables for $(wc -l < $T/route-classes.txt) @Route classes"
