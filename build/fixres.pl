#!/usr/bin/perl
# version tried of appcompat, material, fragment, recyclerview, viewpager2, constraintlayout,
# lifecycle and core (36 single-library closures and two full AndroidX sets), and the result ran
# under Robolectric 4.18.1.
#
# Rewrite AAR resources (compiled by AGP/aapt2 for API 3x) so Debian's aapt v1 + API 29
# framework-res.apk accept them. Edits files in place; idempotent.
# usage: fixres.pl FW_ATTRS_FILE SHIM_RES_DIR RESDIR...
#   FW_ATTRS_FILE: one android attr name per line (from `aapt dump resources framework-res.apk`)
#   SHIM_RES_DIR:  gets values/shim_attrs.xml with the app-side android_X attrs (pass it to aapt with -S)
use strict; use warnings; use File::Find; use File::Path qw(make_path);
my ($known_file, $shim) = splice @ARGV, 0, 2;
my (@files, %macro, %known, %shim, %n);
open my $k, '<', $known_file or die; chomp(my @k = <$k>); @known{@k} = ();
find(sub { push @files, $File::Find::name if /\.xml$/ }, @ARGV);
for my $f (grep { m{/values[^/]*/[^/]+$} } @files) {      # aapt2 <macro name="x">value</macro>
  open my $h, '<', $f or die; local $/; my $s = <$h>;
  $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
  my $values = $f =~ m{/values[^/]*/[^/]+$};
  $n{macro} += $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  1 while $s =~ s{\@macro/([A-Za-z0-9_.]+)}{$n{macro_ref}++; exists $macro{$1} ? $macro{$1} : die "no macro $1"}ge;
  # aapt2 <id name="x"/> == aapt v1 <item type="id" name="x"/>
  $n{id_tag} += $s =~ s{<id name=("[^"]+")\s*/>}{<item type="id" name=$1/>}g;
  # <attr format="x" name="android:y"/> in a styleable: aapt v1 says "already defined"
  $n{android_attr_format} += $s =~ s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>|<attr name="(android:[^"]+)" format="[^"]*"\s*/>}{'<attr name="' . ($1 // $2) . '"/>'}ge;
  # android:X newer than API 29 (lStar): styleable entry -> app attr android_X (same R field
  # name, so library bytecode still links); style items / XML attributes using it are dropped
  $s =~ s{<attr name="android:(\w+)"\s*/>}{exists $known{$1} ? $& : do { $shim{$1} = 1; $n{new_attr}++; "<attr name=\"android_$1\"/>" }}ge;
  $shim{$1} = 1 while $s =~ m{<attr name="android_(\w+)"/>}g;
  $s =~ s{\s*<item name="android:(\w+)">[^<]*</item>}{exists $known{$1} ? $& : do { $n{new_item}++; '' }}ge;
  $s =~ s{\s+android:(\w+)="[^"]*"}{exists $known{$1} ? $& : do { $n{new_xml_attr}++; '' }}ge unless $values;
  # aapt2 allows a fraction in <dimen>
  $n{fraction_dimen} += $s =~ s{<dimen name=("[^"]+")>([^<]*%p?)</dimen>}{<item type="dimen" name=$1 format="fraction">$2</item>}g;
  # aapt v1 rejects @id/x before the @+id/x that defines it
  $n{id_ref} += $s =~ s{="\@id/}{="\@+id/}g unless $values;
  if ($s ne $o) { open $h, '>', $f or die; print $h $s; close $h; }
}
make_path("$shim/values");
open my $o, '>', "$shim/values/shim_attrs.xml" or die;
print $o "<resources>\n", (map { "  <attr name=\"android_$_\" format=\"float|integer|reference|color|dimension|boolean|string|fraction\"/>\n" } sort keys %shim), "</resources>\n";
print STDERR "fixres: ", join(' ', map { "$_=$n{$_}" } sort keys %n), "; android_ attrs: @{[sort keys %shim]}\n";
