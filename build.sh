#!/bin/sh -e
# Builds the app with Capacitor's library and runs its tests under Robolectric.
C=node_modules/@capacitor/android/capacitor/src/main T=target
npm ci -s
rm -rf $T; mkdir -p $T/a $T/g $T/c $T/t $T/s
mvn -q dependency:build-classpath -Dmdep.outputFile=$T/cp
aapt2 compile --dir $C/res -o $T/a/c.zip
P= L=
for f in $(tr : ' ' < $T/cp); do
  case $f in
  *.aar) d=$T/a/${f##*/}; unzip -qo $f -d $d; f=$d/classes.jar
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip;;
  *android-all*) A=$f;;
  esac
  L=$L:$f
done
cp -r $C/assets/* src/main/assets/* $T/s
aapt2 link -o $T/app.apk -I $A --manifest src/main/AndroidManifest.xml -A $T/s $T/a/*.zip \
  --java $T/g --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d $T/c -cp $L $(find src/main/java $C/java $T/g -name '*.java')
javac -d $T/t -cp $T/c$L $(find src/test/java -name '*.java')
java -cp $T/t:$T/c:src/test/resources$L org.junit.runner.JUnitCore com.telbelia.app.MainActivityTest
