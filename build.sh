#!/bin/bash
set -e
T=target C=node_modules/@capacitor/android/capacitor/src/main
rm -rf $T && mkdir -p $T/x $T/gen $T/c/com/android/tools $T/res/values
npm ci
for a in androidx.appcompat:appcompat:1.4.2:aar androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar org.apache.cordova:framework:10.1.1:aar org.robolectric:android-all:14-robolectric-10818077:jar org.robolectric:robolectric:4.18.1:jar junit:junit:4.13.2:jar; do
  IFS=: read g i v y <<< $a
  D+="<dependency><groupId>$g</groupId><artifactId>$i</artifactId><version>$v</version><type>$y</type></dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$D</dependencies></project>" > $T/pom.xml
mvn -q -f $T/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
P=com.getcapacitor.android S="-S $C/res" L=$T/c
for f in $T/lib/*; do
  case $f in
    *.aar) n=$T/x/$(basename $f); unzip -qo $f -d $n; L+=:$n/classes.jar; [ -d $n/res ] && S+=" -S $n/res"; P+=:$(grep -o 'package="[^"]*' $n/AndroidManifest.xml | cut -d'"' -f2);;
    *) L+=:$f;;
  esac
done
sed -i 's/<id name/<item type="id" name/' $T/x/*/res/values/values.xml
awk '/ class /{t=$5} / int /{if(t=="style")gsub(/_/,".",$4); sub(/;/,"",$6); print "<public type=\""t"\" name=\""$4"\" id=\""$6"\" />"}' $(find src/main/java -name R.java) | sed -e '1i<resources><item type="id" name="webview" />' -e '$a</resources>' > $T/res/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $T/res $S -A src/main/assets -A $C/assets -I $T/lib/android-all-*.jar -J $T/gen -F $T/app.ap_ --extra-packages $P
rm $T/gen/com/valvotia/app/R.java
javac -nowarn -d $T/c -cp $L $(find src $C/java $T/gen -name '*.java')
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s/app.ap_\n' $T > $T/c/com/android/tools/test_config.properties
echo sdk=33 > $T/c/robolectric.properties
java -cp $L org.junit.runner.JUnitCore com.valvotia.app.MainActivityTest
