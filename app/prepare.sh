# Links the first commit's sources into target/src, less the files in left-out.txt (those that do not
# compile yet), then makes R with Debian's aapt from src/main/res and each AAR's res.
set -e
rm -rf target/src; mkdir -p target/src target/generated-sources/r
(cd ../src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | sort > target/all.txt
grep -v '^#' left-out.txt | sed '/^$/d' | sort > target/out.txt
comm -23 target/all.txt target/out.txt | while read f; do
  mkdir -p "target/src/$(dirname "$f")"; ln -s "$(pwd)/../src/main/java/$f" "target/src/$f"
done
res=""; pk="com.mm.android.devicemodule"
for d in ../android-libs/target/aar/*/; do
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk="$pk:$p"
done
for p in $(grep -v '^#' r-packages.txt); do pk="$pk:$p"; done
assets=""; [ -d ../src/main/assets ] && assets="-A ../src/main/assets"
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  $assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pk" -F target/resources.ap_
