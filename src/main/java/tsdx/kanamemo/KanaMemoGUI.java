/*
 * Runs the main Swing window of a kana drill: it shows one kana, reads a romaji answer, passes it
 * to a GameCore and colours the labels by the status that GameCore reports. The constructor builds
 * the components, replaces their placeholder key texts with labels from the locale returned by
 * clsBoot, creates the GameCore and fills in the version line. LoadGame asks for a player through
 * SwitchUser and loads that player's data into the shared game object. Answers, hints and table
 * toggles all end by calling UpdateStatusBar and then DrawKana, and both Exit and closing the
 * window save the game before the JVM stops.
 */
package tsdx.kanamemo;

import java.awt.Color;

import tsdx.kanamemo.locale.KMLocConst;
import tsdx.kanamemo.locale.KanaMemoLocale;

public class KanaMemoGUI extends javax.swing.JFrame {
    /** Creates new form KanaMemoGUI */
    public KanaMemoGUI() {
        // initComponents has to run first, because every later line calls methods on components it
        // creates; before it runs those fields are null.
        initComponents();
        // The locale is fetched before any label is set and before GameCore is built, since both
        // the labels and the GameCore constructor use it.
        klocale = clsBoot.GetLocale();
        // Update locale
        mnuFile.setText(klocale.GetUILabel(KMLocConst.KM_LBL_FILE));
        mnuFile.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_FILE));
        // The ellipsis marks an item that opens the SwitchUser dialog; the Level item below gets
        // one for the same reason.
        mnuSelectUser.setText(klocale.GetUILabel(KMLocConst.KM_LBL_SWITCHUSER)+"...");
        mnuSelectUser.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_SWITCHUSER));
        mnuExit.setText(klocale.GetUILabel(KMLocConst.KM_LBL_EXIT));
        mnuExit.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_EXIT));
        mnuOptions.setText(klocale.GetUILabel(KMLocConst.KM_LBL_OPTIONS));
        mnuOptions.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_OPTIONS));
        mnuHiragana.setText(klocale.GetUILabel(KMLocConst.KM_LBL_HIRAGANA));
        mnuHiragana.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_HIRAGANA));
        mnuKatakana.setText(klocale.GetUILabel(KMLocConst.KM_LBL_KATAKANA));
        mnuKatakana.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_KATAKANA));
        mnuLevel.setText(klocale.GetUILabel(KMLocConst.KM_LBL_LEVEL)+"...");
        mnuLevel.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_LEVEL));
        btnEnter.setText(klocale.GetUILabel(KMLocConst.KM_LBL_ENTER));
        btnEnter.setToolTipText(klocale.GetUILabel(KMLocConst.KM_LBL_ENTERTOOLTIP));
        txtRomaji.setToolTipText(klocale.GetUILabel(KMLocConst.KM_LBL_ROMAJITOOTLIP));
	btnHint.setToolTipText(klocale.GetUILabel(KMLocConst.KM_LBL_HINTTOOLTIP));
	// The label sits to the left of the answer field, so a colon is appended to the localized
	// text.
	lblRomaji.setText(klocale.GetUILabel(KMLocConst.KM_LBL_ENTERHEPBURN)+":");
        // Init
        game = new GameCore(klocale);
        // Clears the sample texts that initComponents put into the result, kana and hint labels,
        // so nothing shows until a game is loaded and a kana is drawn.
        lblResult.setText("");
        lblKana.setText("");
	lblHint.setText("");
	// Center window
	this.setLocationRelativeTo(null);
	// Set icon
	java.net.URL iconURL = KanaMemoGUI.class.getResource("media/icon.png");
	icon = new javax.swing.ImageIcon(iconURL);

        this.setIconImage( icon.getImage() );
        // Update version labels
        String verlabel = lblCopyFight.getText();
        // The HTML label text holds tokens that are swapped one at a time. KM_LBL_PORT and
        // KM_LBL_VERSION are replaced before the bare VERSION token, because KM_LBL_VERSION
        // contains VERSION and would be split if VERSION were substituted first.
        verlabel = UtilFuncs.replaceString(verlabel,"KM_LBL_PORT",klocale.GetUILabel(KMLocConst.KM_LBL_PORT));
        verlabel = UtilFuncs.replaceString(verlabel,"KM_LBL_VERSION",klocale.GetUILabel(KMLocConst.KM_LBL_VERSION));
        verlabel = UtilFuncs.replaceString(verlabel,"VERSION",clsBoot.VERSION);
        verlabel = UtilFuncs.replaceString(verlabel,"CODENAME",clsBoot.CODENAME);
        verlabel = UtilFuncs.replaceString(verlabel,"VERDATE",clsBoot.VERDATE);
        lblCopyFight.setText(verlabel);
    }

    /**
     * Builds the component tree. The main and input areas use null layouts with fixed pixel
     * bounds, and the texts set here are placeholder keys that the constructor overwrites.
     */
    private void initComponents() {
        pnlStatusBar = new javax.swing.JPanel();
        lblStatusBar = new javax.swing.JLabel();
        pnlMain = new javax.swing.JPanel();
        pnlMain1 = new javax.swing.JPanel();
        pnlKanaZone = new javax.swing.JPanel();
        lblResult = new javax.swing.JLabel();
        lblHint = new javax.swing.JLabel();
        lblKana = new javax.swing.JLabel();
        pnlInput = new javax.swing.JPanel();
        txtRomaji = new javax.swing.JTextField();
        lblRomaji = new javax.swing.JLabel();
        btnHint = new javax.swing.JButton();
        lblCopyFight = new javax.swing.JLabel();
        btnEnter = new javax.swing.JButton();
        mnuMain = new javax.swing.JMenuBar();
        mnuFile = new javax.swing.JMenu();
        mnuSelectUser = new javax.swing.JMenuItem();
        mnuExit = new javax.swing.JMenuItem();
        mnuOptions = new javax.swing.JMenu();
        mnuHiragana = new javax.swing.JCheckBoxMenuItem();
        mnuKatakana = new javax.swing.JCheckBoxMenuItem();
        mnuLevel = new javax.swing.JMenuItem();

        // Closing does nothing by default, so the window listener below decides what happens: it
        // saves and exits instead of just hiding the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("KanaMemo JVM");
        // The window cannot be resized, because the hard-coded bounds below assume a
        // 400-pixel-wide content area and would not reflow.
        setMinimumSize(new java.awt.Dimension(408, 492));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        pnlStatusBar.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlStatusBar.setLayout(new java.awt.BorderLayout());

        lblStatusBar.setText("***KanaMemo JVM***");
        pnlStatusBar.add(lblStatusBar, java.awt.BorderLayout.PAGE_END);

        getContentPane().add(pnlStatusBar, java.awt.BorderLayout.PAGE_END);

        pnlMain.setLayout(new java.awt.BorderLayout());

        // With a null layout, a child has no size until setBounds is called, which is why every
        // add in this method is followed by setBounds.
        pnlMain1.setLayout(null);

        pnlKanaZone.setBackground(new java.awt.Color(245, 231, 177));
        pnlKanaZone.setBorder(javax.swing.BorderFactory.createMatteBorder(5, 5, 5, 5, new java.awt.Color(220, 194, 105)));
        pnlKanaZone.setLayout(null);

        lblResult.setFont(lblResult.getFont().deriveFont(18f));
        lblResult.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblResult.setText("***Estado***");
        pnlKanaZone.add(lblResult);
        lblResult.setBounds(20, 10, 360, 50);

        lblHint.setFont(lblHint.getFont().deriveFont(18f));
        lblHint.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblHint.setText("***Pista***");
        pnlKanaZone.add(lblHint);
        lblHint.setBounds(10, 257, 380, 40);

        lblKana.setFont(lblKana.getFont().deriveFont(190f));
        lblKana.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblKana.setText("にゅ");
        pnlKanaZone.add(lblKana);
        // The kana label is wider than its 400-pixel panel (x from -20, width 440). Its centre
        // stays at -20 + 440/2 = 200, the panel's middle, so the 190-point glyphs have room to
        // spill over the edges.
        lblKana.setBounds(-20, 50, 440, 200);

        pnlMain1.add(pnlKanaZone);
        // The kana zone covers y 0 to 310, and the input panel is placed directly below it from y
        // 310 to 430.
        pnlKanaZone.setBounds(0, 0, 400, 310);

        pnlInput.setLayout(null);

        // Pressing Enter in the text field submits the answer, the same as clicking btnEnter.
        txtRomaji.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtRomajiKeyPressed(evt);
            }
        });
        pnlInput.add(txtRomaji);
        txtRomaji.setBounds(210, 10, 50, 27);

        lblRomaji.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblRomaji.setText("KM_LBL_ENTERHEPBURN");
        pnlInput.add(lblRomaji);
        lblRomaji.setBounds(10, 10, 190, 17);

        btnHint.setText("?");
        btnHint.setToolTipText("KM_LBL_HINTTOOLTIP");
        btnHint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHintActionPerformed(evt);
            }
        });
        pnlInput.add(btnHint);
        btnHint.setBounds(350, 10, 40, 29);

        lblCopyFight.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblCopyFight.setText("<html><center>\n\u00A92006 - Jane Sample (js). All rights reserved.<br>\nKM_LBL_PORT: \u00A92010 - Example Works Inc.<br>\nKM_LBL_VERSION: VERSION (CODENAME) - VERDATE\n</center></html>");
        pnlInput.add(lblCopyFight);
        lblCopyFight.setBounds(0, 40, 400, 70);

        btnEnter.setText("KM_LBL_ENTER");
        btnEnter.setToolTipText("KM_LBL_ENTERTOOLTIP");
        btnEnter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEnterActionPerformed(evt);
            }
        });
        pnlInput.add(btnEnter);
        btnEnter.setBounds(270, 10, 80, 29);

        pnlMain1.add(pnlInput);
        pnlInput.setBounds(0, 310, 400, 120);

        pnlMain.add(pnlMain1, java.awt.BorderLayout.CENTER);

        getContentPane().add(pnlMain, java.awt.BorderLayout.CENTER);

        mnuFile.setText("KM_LBL_FILE");

        mnuSelectUser.setText("KM_LBL_SWITCHUSER");
        mnuSelectUser.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuSelectUserActionPerformed(evt);
            }
        });
        mnuFile.add(mnuSelectUser);

        mnuExit.setText("KM_LBL_EXIT");
        mnuExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuExitActionPerformed(evt);
            }
        });
        mnuFile.add(mnuExit);

        mnuMain.add(mnuFile);

        mnuOptions.setText("KM_LBL_OPTIONS");

        // Only hiragana starts checked; LoadGame later sets both check boxes from the loaded
        // game.enabled values.
        mnuHiragana.setSelected(true);
        mnuHiragana.setText("KM_LBL_HIRAGANA");
        mnuHiragana.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuHiraganaActionPerformed(evt);
            }
        });
        mnuOptions.add(mnuHiragana);

        mnuKatakana.setText("KM_LBL_KATAKANA");
        mnuKatakana.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuKatakanaActionPerformed(evt);
            }
        });
        mnuOptions.add(mnuKatakana);

        mnuLevel.setText("KM_LBL_SETLEVEL");
        mnuLevel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuLevelActionPerformed(evt);
            }
        });
        mnuOptions.add(mnuLevel);

        mnuMain.add(mnuOptions);

        setJMenuBar(mnuMain);

        pack();
    }

    /**
     * Saves before System.exit, because exiting ends the JVM at once and any unsaved progress
     * would be lost.
     */
    private void mnuExitActionPerformed(java.awt.event.ActionEvent evt) {
        // Save character data
        game.Save();
        System.exit(0);
    }

    /**
     * Follows the same save-then-exit path as the Exit menu item; it is reached only because the
     * default close operation does nothing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        game.Save();
        System.exit(0);
    }

    /**
     * Only the Enter key submits. The text is trimmed, so blank or whitespace-only input never
     * reaches GameCore.
     */
    private void txtRomajiKeyPressed(java.awt.event.KeyEvent evt) {
        if ( evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER ) {
            String romaji = txtRomaji.getText().trim();
            if ( romaji.length()>0 )
                UpdateGameField(romaji);
        }
    }

    /**
     * Sends the literal "?" as the answer. UpdateGameField colours the hint label with help
     * whenever GameCore reports status 5.
     */
    private void btnHintActionPerformed(java.awt.event.ActionEvent evt) {
        UpdateGameField("?");
    }

    /**
     * Table 0 is switched to the new check state. If hiragana is unchecked, the katakana item is
     * forced on so that at least one table stays checked. The labels are then reset to black and
     * cleared, and the kana is redrawn.
     */
    private void mnuHiraganaActionPerformed(java.awt.event.ActionEvent evt) {
        game.EnableTable(0,mnuHiragana.isSelected());
        if ( mnuHiragana.isSelected() == false )
            mnuKatakana.setSelected(true);
        lblKana.setForeground(black);
        lblResult.setForeground(black);
        lblResult.setText("");
	lblHint.setForeground(black);
	lblHint.setText("");
        UpdateStatusBar();
        DrawKana();
    }

    /**
     * Mirror of the hiragana handler for table 1: unchecking katakana forces the hiragana item
     * back on.
     */
    private void mnuKatakanaActionPerformed(java.awt.event.ActionEvent evt) {
        game.EnableTable(1,mnuKatakana.isSelected());
        if ( mnuKatakana.isSelected() == false )
            mnuHiragana.setSelected(true);
        lblKana.setForeground(black);
        lblResult.setForeground(black);
        lblResult.setText("");
	lblHint.setForeground(black);
	lblHint.setText("");
        UpdateStatusBar();
        DrawKana();
    }

    /**
     * The status bar is refreshed after setVisible returns, so it picks up the level values that
     * the dialog leaves in game.level.
     */
    private void mnuLevelActionPerformed(java.awt.event.ActionEvent evt) {
        LevelSelect ls = new LevelSelect(this,true,game,klocale);
        ls.setVisible(true);
        UpdateStatusBar();
    }

    /**
     * Uses the same trim and empty-input check as the Enter-key path.
     */
    private void btnEnterActionPerformed(java.awt.event.ActionEvent evt) {
        String romaji = txtRomaji.getText().trim();
        if ( romaji.length()>0 ) {
            UpdateGameField(romaji);
        }
    }

    /**
     * The current player is saved before the switch. Passing reload true means that cancelling the
     * dialog leaves the current game running instead of exiting.
     */
    private void mnuSelectUserActionPerformed(java.awt.event.ActionEvent evt) {
        game.Save();
        LoadGame(true);
    }

    // Updates the label elements based on current user's input
    private void UpdateGameField(String romaji) {
        // labels[0] becomes the result text and labels[1] the hint text. game.status is read after
        // CheckUserRomaji returns, so it reflects this answer.
        String[] labels = game.CheckUserRomaji(romaji);
        // Colour the labels according to the game state after the answer
        switch ( game.status ) {
            // Status 3 turns only the result green. Status 5 turns only the hint brown. Any other
            // status turns all three labels red; for example, status 4 shows the kana, result and
            // hint in red.
            case 3: lblKana.setForeground(black); lblResult.setForeground(correct); lblHint.setForeground(black);
                break;
            case 5: lblKana.setForeground(black); lblResult.setForeground(black); lblHint.setForeground(help);
                break;
            default: lblKana.setForeground(wrong); lblResult.setForeground(wrong); lblHint.setForeground(wrong);
                break;
        }
        lblResult.setText(labels[0]);
	lblHint.setText(labels[1]);
        // The input field is cleared and the kana redrawn, because GameCore may have moved
        // game.current on to a new character.
        txtRomaji.setText("");
        UpdateStatusBar();
        DrawKana();
    }

    // Loads game
    public void LoadGame(boolean reload) {
        // selectedUser is read after setVisible returns and before dispose; an empty string means
        // that no player was chosen.
        SwitchUser su = new SwitchUser(this,true,klocale);
        su.setVisible(true);
        String player = su.selectedUser;
        su.dispose();

        if ( player.length() > 0 ) {
            // The player name is assigned before Load is called. After loading, the check boxes
            // are synced from game.enabled, which matters because UpdateStatusBar reads the menus
            // rather than game.enabled.
            game.playerName = player;
            game.Load();

            // Update gui
            mnuHiragana.setSelected(game.enabled[0]);
            mnuKatakana.setSelected(game.enabled[1]);
            lblKana.setForeground(black);
            lblResult.setForeground(black);
            lblResult.setText("");
            lblHint.setForeground(black);
            lblHint.setText("");
            UpdateStatusBar();
            DrawKana();
        }
        else if ( reload == false)
            System.exit(0);
    }

    /**
     * Table 0 shows the hiragana form of game.current and table 1 the katakana form; any other
     * curTable value leaves the label empty.
     */
    private void DrawKana() {
        String kana = "";
        if ( game.curTable == 0 ) kana = game.current.hiragana;
        else if ( game.curTable == 1 ) kana = game.current.katakana;
        lblKana.setText(kana);
    }

    private void UpdateStatusBar() {
        // This builds, for example, "name: Hiragana level 2 - Katakana disabled": each table shows
        // its level when checked and KM_LBL_DISABLED when not. The checked state is read from
        // the menu items, not from game.enabled.
        String sbtext = game.playerName+": ";
        sbtext = sbtext+klocale.GetUILabel(KMLocConst.KM_LBL_HIRAGANA)+" ";
        sbtext = sbtext+( (mnuHiragana.isSelected()) ? klocale.GetUILabel(KMLocConst.KM_LBL_CURLEVEL)+" "+game.level[0] : klocale.GetUILabel(KMLocConst.KM_LBL_DISABLED) );
        sbtext = sbtext+" - "+klocale.GetUILabel(KMLocConst.KM_LBL_KATAKANA)+" ";
        sbtext = sbtext+( (mnuKatakana.isSelected()) ? klocale.GetUILabel(KMLocConst.KM_LBL_CURLEVEL)+" "+game.level[1] : klocale.GetUILabel(KMLocConst.KM_LBL_DISABLED) );
        lblStatusBar.setText(sbtext);
    }

    /**
     * One GameCore instance is shared by every handler. It is created in the constructor and
     * reused when the player changes.
     */
    private GameCore game;
    private javax.swing.ImageIcon icon;
    /**
     * black is the neutral colour; correct colours the result on status 3, wrong colours all
     * labels on any other status except 5, and help colours the hint on status 5.
     */
    private Color black = new Color(0,0,0);
    private Color correct = new Color(0,128,0);
    private Color wrong = new Color(220,10,10);
    private Color help = new Color(96,64,0);
    /**
     * Comes from clsBoot and is passed on to GameCore and to the SwitchUser and LevelSelect
     * dialogs.
     */
    private KanaMemoLocale klocale;

    private javax.swing.JButton btnEnter;
    private javax.swing.JButton btnHint;
    private javax.swing.JLabel lblCopyFight;
    private javax.swing.JLabel lblHint;
    private javax.swing.JLabel lblKana;
    private javax.swing.JLabel lblResult;
    private javax.swing.JLabel lblRomaji;
    private javax.swing.JLabel lblStatusBar;
    private javax.swing.JMenuItem mnuExit;
    private javax.swing.JMenu mnuFile;
    private javax.swing.JCheckBoxMenuItem mnuHiragana;
    private javax.swing.JCheckBoxMenuItem mnuKatakana;
    private javax.swing.JMenuItem mnuLevel;
    private javax.swing.JMenuBar mnuMain;
    private javax.swing.JMenu mnuOptions;
    private javax.swing.JMenuItem mnuSelectUser;
    private javax.swing.JPanel pnlInput;
    private javax.swing.JPanel pnlKanaZone;
    private javax.swing.JPanel pnlMain;
    private javax.swing.JPanel pnlMain1;
    private javax.swing.JPanel pnlStatusBar;
    private javax.swing.JTextField txtRomaji;
}
