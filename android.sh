#!/bin/sh
# Links the resources into target/app.ap_ and compiles R and the AARs' classes.
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' aar/*/res/values/values.xml
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages ${P#:}
javac -d classes $(find r -name '*.java')
