/*
 * Declares thirty-eight fixed lists of hex strings as public static final constants, built once
 * when the class loads through CollectionsKt.listOf. The lists hold one to five entries each. At
 * least one value appears in two lists. The singleton instance carries no state of its own.
 */
package app.reward.state;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CertHashes {
    /**
     * Eager singleton with no instance fields. Every list below is static, so this object is only
     * a handle to the class.
     */
    public static final CertHashes instance = new CertHashes();
    /**
     * Three entries. Its second entry is also the first entry of idSet02, so a lookup that checks
     * several lists can match that one value in both.
     */
    public static final List<String> idSet01 = CollectionsKt.listOf(new String[]{"e6d318adb739038c3e", "1eed1cf8e3da3dffb9", "29ce889cb9dab30b7b"});
    public static final List<String> idSet02 = CollectionsKt.listOf(new String[]{"1eed1cf8e3da3dffb9", "92fbf130662b6301b8"});
    public static final List<String> idSet03 = CollectionsKt.listOf(new String[]{"46727b2717c636cbaa"});
    /**
     * The largest list, with five entries. Order is kept as written, since listOf preserves array
     * order.
     */
    public static final List<String> idSet04 = CollectionsKt.listOf(new String[]{"115b8d298042038240", "4e8607a9fef75b56bd", "64f08667748193983c", "b7789525b88a37784f", "2697362d843bf4f1ad"});
    /**
     * Four entries, as do idSet18 and idSet19. Most of the other lists hold one or two.
     */
    public static final List<String> idSet05 = CollectionsKt.listOf(new String[]{"c8514ba7950d0193b5", "d846c88223c858d0a5", "7409fb6b0308b3e9ba", "f28ec0532eba2632b2"});
    public static final List<String> idSet06 = CollectionsKt.listOf(new String[]{"9af5c5d7c16a250081", "fc281f0e11e4f70d79"});
    public static final List<String> idSet07 = CollectionsKt.listOf(new String[]{"fd3c915ce9aae9b40e", "175f2f275947920962"});
    public static final List<String> idSet08 = CollectionsKt.listOf(new String[]{"546eaeb77342723e53", "d6d9b92c7406b9d69d"});
    public static final List<String> idSet09 = CollectionsKt.listOf(new String[]{"68e9baacd91247b041", "2bcfd0b27bf1cbb769"});
    public static final List<String> idSet10 = CollectionsKt.listOf(new String[]{"7712b9f5f9258f531e", "0016dfee4a10492aea"});
    public static final List<String> idSet11 = CollectionsKt.listOf(new String[]{"b01d7d51732c5a6779", "aba6941876b34e61b3"});
    public static final List<String> idSet12 = CollectionsKt.listOf(new String[]{"c3ae917c493ed99df7", "776b809e5464236ded"});
    /**
     * One entry, like idSet03 and idSet15 to idSet17. A contains check on it is an equality test
     * against that one string.
     */
    public static final List<String> idSet13 = CollectionsKt.listOf(new String[]{"7b4cf5e09edd580d6c"});
    public static final List<String> idSet14 = CollectionsKt.listOf(new String[]{"213ab797721f1ddc39", "aa69a1bf31d212d7d0"});
    public static final List<String> idSet15 = CollectionsKt.listOf(new String[]{"21b8928aeee0d1ffb5"});
    public static final List<String> idSet16 = CollectionsKt.listOf(new String[]{"404d9a1e6a45deec55"});
    public static final List<String> idSet17 = CollectionsKt.listOf(new String[]{"9a4cb4b3ed8b969826"});
    public static final List<String> idSet18 = CollectionsKt.listOf(new String[]{"ffe900191640c31edd", "c016838c0cb2e4ca05", "9ff6db6a95c36649dc", "c9f89e30ae6a438b46"});
    public static final List<String> idSet19 = CollectionsKt.listOf(new String[]{"17dd96ee0436852b39", "67c5e6c210bf4eed6c", "5e5df0fb1241a23b47", "195020fc0cd47ebf03"});
    /**
     * Starts a run of fourteen single-entry lists that ends at idSet33. Each is still a List, so
     * callers use contains or indexing the same way as for longer lists.
     */
    public static final List<String> idSet20 = CollectionsKt.listOf(new String[]{"45475abded6b715e7b"});
    public static final List<String> idSet21 = CollectionsKt.listOf(new String[]{"3d20619b9cba858cea"});
    public static final List<String> idSet22 = CollectionsKt.listOf(new String[]{"54722461ebc2a37f45"});
    public static final List<String> idSet23 = CollectionsKt.listOf(new String[]{"eda3fa60c6f6122646"});
    public static final List<String> idSet24 = CollectionsKt.listOf(new String[]{"3a907f36ce43c36280"});
    public static final List<String> idSet25 = CollectionsKt.listOf(new String[]{"a6b9594c249deceb93"});
    public static final List<String> idSet26 = CollectionsKt.listOf(new String[]{"1e1c67417550c15ea2"});
    public static final List<String> idSet27 = CollectionsKt.listOf(new String[]{"a60712038a81766de6"});
    public static final List<String> idSet28 = CollectionsKt.listOf(new String[]{"72dcb18102ce487f15"});
    public static final List<String> idSet29 = CollectionsKt.listOf(new String[]{"dfb2dfaf7d0516b0c7"});
    public static final List<String> idSet30 = CollectionsKt.listOf(new String[]{"7120a941c6088ad437"});
    public static final List<String> idSet31 = CollectionsKt.listOf(new String[]{"806637c2a465689caa"});
    public static final List<String> idSet32 = CollectionsKt.listOf(new String[]{"0039b3a1d1fc7c5b1e"});
    public static final List<String> idSet33 = CollectionsKt.listOf(new String[]{"e3bf0e789900927ebe"});
    /**
     * Two entries, like idSet35 on the next line. After these, the file ends with three
     * single-entry lists, idSet36 to idSet38.
     */
    public static final List<String> idSet34 = CollectionsKt.listOf(new String[]{"62b3511298a9b63196", "2fb50dd171953bc5f1"});
    public static final List<String> idSet35 = CollectionsKt.listOf(new String[]{"938b9d25d34a365cfe", "e4827bfa7074eb11ba"});
    public static final List<String> idSet36 = CollectionsKt.listOf(new String[]{"4dd862ed66217eb5d0"});
    public static final List<String> idSet37 = CollectionsKt.listOf(new String[]{"8ea758281c5660c550"});
    public static final List<String> idSet38 = CollectionsKt.listOf(new String[]{"3ca4446e52fb4f2480"});
}
