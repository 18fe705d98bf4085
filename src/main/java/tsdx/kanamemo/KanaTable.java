/*
 * Builds a fixed table of kana entries and answers count, index and romaji lookups over it; each
 * entry holds a hiragana form, a katakana form and a Hepburn romanization. The constructor alone
 * fills the table by calling BeginGroup before each run of Insert calls. BeginGroup raises the
 * shared level counter and clears the current group name. Insert stamps each entry with that level
 * and with the romaji of its group's first entry, and it tracks per script the highest level that
 * has a non-empty form. GetLevels reports those maxima, and GetNumberEntries counts entries up to
 * a given level.
 */
package tsdx.kanamemo;

import eds.xlist.XList;

import java.util.Iterator;

/// Container for the basic kana table.
public class KanaTable
{
    /**
     * All entries created by Insert; GetEntry, FindByRomaji and GetNumberEntries all read them
     * from here.
     */
    private XList<KanaEntry> entries;
    /**
     * Romaji of the current group's first entry, or empty right after BeginGroup; it stays null
     * until the first BeginGroup, so Insert must not run before one.
     */
    private String curGroup;
    
    /**
     * Highest level that has a non-empty hiragana form (index 0) and a non-empty katakana form
     * (index 1); once the constructor is done these are 27 and 29, because the last two groups are
     * katakana only.
     */
    private int[] groups;
    /**
     * Level counter shared by BeginGroup and Insert; it starts at 0 and BeginGroup increments it
     * before any insert, so the first group gets level 1.
     */
    private int level;
    
    public KanaTable()
    {
        this.entries   = new XList<KanaEntry>();
        this.groups    = new int[2];
        this.groups[0] = 0;
        this.groups[1] = 0;
        this.level     = 0;
        
        this.BeginGroup();
        this.Insert("あ", "ア", "a");
        this.Insert("い", "イ", "i");
        this.Insert("う", "ウ", "u");
        this.Insert("え", "エ", "e");
        this.Insert("お", "オ", "o");
        this.BeginGroup();
        this.Insert("か", "カ", "ka");
        this.Insert("き", "キ", "ki");
        this.Insert("く", "ク", "ku");
        this.Insert("け", "ケ", "ke");
        this.Insert("こ", "コ", "ko");
        this.BeginGroup();
        this.Insert("さ", "サ", "sa");
        this.Insert("し", "シ", "shi");
        this.Insert("す", "ス", "su");
        this.Insert("せ", "セ", "se");
        this.Insert("そ", "ソ", "so");
        this.BeginGroup();
        this.Insert("た", "タ", "ta");
        this.Insert("ち", "チ", "chi");
        this.Insert("つ", "ツ", "tsu");
        this.Insert("て", "テ", "te");
        this.Insert("と", "ト", "to");
        this.BeginGroup();
        this.Insert("な", "ナ", "na");
        this.Insert("に", "ニ", "ni");
        this.Insert("ぬ", "ヌ", "nu");
        this.Insert("ね", "ネ", "ne");
        this.Insert("の", "ノ", "no");
        this.BeginGroup();
        this.Insert("は", "ハ", "ha");
        this.Insert("ひ", "ヒ", "hi");
        this.Insert("ふ", "フ", "fu");
        this.Insert("へ", "ヘ", "he");
        this.Insert("ほ", "ホ", "ho");
        this.BeginGroup();
        this.Insert("ま", "マ", "ma");
        this.Insert("み", "ミ", "mi");
        this.Insert("む", "ム", "mu");
        this.Insert("め", "メ", "me");
        this.Insert("も", "モ", "mo");
        this.BeginGroup();
        this.Insert("や", "ヤ", "ya");
        this.Insert("ゆ", "ユ", "yu");
        this.Insert("よ", "ヨ", "yo");
        this.BeginGroup();
        this.Insert("ら", "ラ", "ra");
        this.Insert("り", "リ", "ri");
        this.Insert("る", "ル", "ru");
        this.Insert("れ", "レ", "re");
        this.Insert("ろ", "ロ", "ro");
        this.BeginGroup();
        this.Insert("わ", "ワ", "wa");
        this.Insert("を", "ヲ", "wo");
        
        // ん opens its own group named "n", but the decrement keeps it on level 10 beside わ and を,
        // so the next BeginGroup gives the が row level 11.
        this.BeginGroup();
        this.level--;
        this.Insert("ん", "ン", "n");
        
        this.BeginGroup();
        this.Insert("が", "ガ", "ga");
        this.Insert("ぎ", "ギ", "gi");
        this.Insert("ぐ", "グ", "gu");
        this.Insert("げ", "ゲ", "ge");
        this.Insert("ご", "ゴ", "go");
        this.BeginGroup();
        this.Insert("ざ", "ザ", "za");
        this.Insert("じ", "ジ", "ji");
        this.Insert("ず", "ズ", "zu");
        this.Insert("ぜ", "ゼ", "ze");
        this.Insert("ぞ", "ゾ", "zo");
        this.BeginGroup();
        this.Insert("だ", "ダ", "da");
        this.Insert("ぢ", "ヂ", "ji");
        this.Insert("づ", "ヅ", "zu");
        this.Insert("で", "デ", "de");
        this.Insert("ど", "ド", "do");
        this.BeginGroup();
        this.Insert("ば", "バ", "ba");
        this.Insert("び", "ビ", "bi");
        this.Insert("ぶ", "ブ", "bu");
        this.Insert("べ", "ベ", "be");
        this.Insert("ぼ", "ボ", "bo");
        this.BeginGroup();
        this.Insert("ぱ", "パ", "pa");
        this.Insert("ぴ", "ピ", "pi");
        this.Insert("ぷ", "プ", "pu");
        this.Insert("ぺ", "ペ", "pe");
        this.Insert("ぽ", "ポ", "po");
        this.BeginGroup();
        this.Insert("きゃ", "キャ", "kya");
        this.Insert("きゅ", "キュ", "kyu");
        this.Insert("きょ", "キョ", "kyo");
        this.BeginGroup();
        this.Insert("しゃ", "シャ", "sha");
        this.Insert("しゅ", "シュ", "shu");
        this.Insert("しょ", "ショ", "sho");
        this.BeginGroup();
        this.Insert("ちゃ", "チャ", "cha");
        this.Insert("ちゅ", "チュ", "chu");
        this.Insert("ちょ", "チョ", "cho");
        this.BeginGroup();
        this.Insert("にゃ", "ニャ", "nya");
        this.Insert("にゅ", "ニュ", "nyu");
        this.Insert("にょ", "ニョ", "nyo");
        this.BeginGroup();
        this.Insert("ひゃ", "ヒャ", "hya");
        this.Insert("ひゅ", "ヒュ", "hyu");
        this.Insert("ひょ", "ヒョ", "hyo");
        this.BeginGroup();
        this.Insert("みゃ", "ミャ", "mya");
        this.Insert("みゅ", "ミュ", "myu");
        this.Insert("みょ", "ミョ", "myo");
        this.BeginGroup();
        this.Insert("りゃ", "リャ", "rya");
        this.Insert("りゅ", "リュ", "ryu");
        this.Insert("りょ", "リョ", "ryo");
        this.BeginGroup();
        this.Insert("ぎゃ", "ギャ", "gya");
        this.Insert("ぎゅ", "ギュ", "gyu");
        this.Insert("ぎょ", "ギョ", "gyo");
        this.BeginGroup();
        this.Insert("じゃ", "ジャ", "ja");
        this.Insert("じゅ", "ジュ", "ju");
        this.Insert("じょ", "ジョ", "jo");
        this.BeginGroup();
        // This row uses the same romaji as the じゃ row above, so this group is also named "ja" and
        // FindByRomaji("ja") returns the earlier じゃ entry; the ぢ and づ entries repeat "ji" and
        // "zu" in the same way.
        this.Insert("ぢゃ", "ヂャ", "ja");
        this.Insert("ぢゅ", "ヂュ", "ju");
        this.Insert("ぢょ", "ヂョ", "jo");
        this.BeginGroup();
        this.Insert("びゃ", "ビャ", "bya");
        this.Insert("びゅ", "ビュ", "byu");
        this.Insert("びょ", "ビョ", "byo");
        this.BeginGroup();
        this.Insert("ぴゃ", "ピャ", "pya");
        this.Insert("ぴゅ", "ピュ", "pyu");
        this.Insert("ぴょ", "ピョ", "pyo");
        this.BeginGroup();
        // These rows have no hiragana form, so levels 28 and 29 raise only the katakana maximum.
        this.Insert("", "ファ", "fa");
        this.Insert("", "フィ", "fi");
        this.Insert("", "フェ", "fe");
        this.Insert("", "フォ", "fo");
        this.BeginGroup();
        this.Insert("", "ヴァ", "va");
        this.Insert("", "ヴィ", "vi");
        this.Insert("", "ヴ", "vu");
        this.Insert("", "ヴェ", "ve");
        this.Insert("", "ヴォ", "vo");
    }
    
    /**
     * Starts a new group: the next Insert names it after its own romaji, and every insert until
     * the next call shares the raised level.
     */
    private void BeginGroup()
    {
        this.curGroup = "";
        this.level++;
    }
    
    /**
     * Names the group on the first insert after BeginGroup, so き, く, け and こ all get group "ka".
     * It then raises each script's maximum when the entry has that script's form.
     */
    private void Insert(String Hiragana, String Katakana, String Hepburn)
    {
        KanaEntry e = new KanaEntry(Hiragana, Katakana, Hepburn);
        if (this.curGroup.isEmpty())
            this.curGroup = Hepburn;
        
        e.group = this.curGroup;
        e.level = this.level;
        if (!e.hiragana.isEmpty() && this.level > groups[0])
            groups[0] = this.level;
        
        if (!e.katakana.isEmpty() && this.level > groups[1])
            groups[1] = this.level;

        this.entries.addFinal(e);
    }
    
    /**
     * Passing -1 counts every entry. Any other value counts entries whose level is at most
     * maxLevel: 2 gives 10 (the あ and か rows), 10 gives 46 including ん, and other negative values
     * give 0.
     */
    public int GetNumberEntries(int maxLevel)
    {
        if (maxLevel == -1)
            return this.entries.size();
        else
        {
            int accum = 0;
            for (Iterator<KanaEntry> li = this.entries.iterator(); li.hasNext();)
                if (li.next().level <= maxLevel)
                    accum++;
                
            return accum;
        }
    }
    
    public int GetNumberEntries()
    {
        return this.GetNumberEntries(-1);
    }
    
    /**
     * The index is into the full list, not a level-filtered view. Insert runs in nondecreasing
     * level order, so if addFinal appends, the first GetNumberEntries(n) positions hold exactly
     * the entries up to level n.
     */
    public KanaEntry GetEntry(int Entry)
    {
        return this.entries.get(Entry);
    }
    
    /**
     * Linear scan with an exact, case-sensitive match on the romaji; the first inserted match
     * wins, and null means no entry has that romaji.
     */
    public KanaEntry FindByRomaji(String Romaji)
    {
        for (Iterator<KanaEntry> i = this.entries.iterator(); i.hasNext(); )
        {
            KanaEntry e = i.next();
            if (e.hepburn.compareTo(Romaji) == 0)
                return e;
        }
        return null;
    }
    
    /**
     * Table 0 gives the hiragana maximum and 1 the katakana maximum; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public int GetLevels(int Table)
    {
        return groups[Table];
    }
}
