/*
 * Dialog that lets the user set the maximum level for hiragana and for katakana and switch
 * automatic levelling on a shared GameCore. initComponents builds the widgets with placeholder key
 * texts. The constructor then swaps in localized labels and mnemonics, packs again, and loads the
 * sliders and checkbox from the table maxima, the game's current levels and its autoLevel flag.
 * Only OK writes back, through SetLevel for tables 0 and 1 and a direct autoLevel assignment;
 * Cancel and the window close button just dispose of the dialog.
 */
package tsdx.kanamemo;

import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import tsdx.kanamemo.locale.KMLocConst;
import tsdx.kanamemo.locale.KanaMemoLocale;

public class LevelSelect extends JDialog
{
    /**
     * Game whose table, levels and autoLevel flag are read when the dialog opens and written on
     * OK; package-visible and set only by the constructor.
     */
    GameCore            game;
    
    public LevelSelect(Frame parent, boolean modal, GameCore parmGame, KanaMemoLocale klocale)
    {
        super(parent, modal);
        initComponents();
        
        this.setLocationRelativeTo(parent);
        btnOK.setText(klocale.GetUILabel(KMLocConst.KM_LBL_OK));
        btnCancel.setText(klocale.GetUILabel(KMLocConst.KM_LBL_CANCEL));
        btnOK.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_OK));
        btnCancel.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_CANCEL));
        
        lblHiragana.setText(klocale.GetUILabel(KMLocConst.KM_LBL_HIRAGANA));
        lblKatakana.setText(klocale.GetUILabel(KMLocConst.KM_LBL_KATAKANA));
        chkAutoLevel.setText(klocale.GetUILabel(KMLocConst.KM_LBL_AUTOLEVEL));
        chkAutoLevel.setMnemonic(klocale.GetAccelerator(KMLocConst.KM_LBL_AUTOLEVEL));
        pnlLevelSet.setBorder(BorderFactory.createTitledBorder(
                klocale.GetUILabel(KMLocConst.KM_LBL_HIRAANDKATA) + ":"));
        
        // Packed again because the localized texts can differ in width from the placeholder keys
        // set in initComponents.
        this.pack();
        this.setTitle(klocale.GetUILabel(KMLocConst.KM_LBL_SETLEVEL));
        
        this.game = parmGame;
        
        // Maximum is set before value because JSlider clamps the value into its range, so with the
        // full table the sliders span 1 to 27 and 1 to 29. A stored level of 0 shows as 1, a level
        // above the maximum shows as the maximum, and pressing OK then saves the clamped number.
        this.sldHiragana.setMaximum(this.game.table.GetLevels(0));
        this.sldHiragana.setValue(this.game.level[0]);
        this.sldKatakana.setMaximum(this.game.table.GetLevels(1));
        this.sldKatakana.setValue(this.game.level[1]);
        this.chkAutoLevel.setSelected(this.game.autoLevel);
    }

    private void initComponents()
    {
        pnlButtons = new JPanel();
        lblSpacer = new JLabel();
        btnOK = new JButton();
        btnCancel = new JButton();
        pnlLevelSet = new JPanel();
        sldHiragana = new JSlider();
        sldKatakana = new JSlider();
        chkAutoLevel = new JCheckBox();
        lblHiragana = new JLabel();
        lblKatakana = new JLabel();

        // The close button does nothing by itself; the listener below routes it to
        // formWindowClosing, which disposes without saving, just as Cancel does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("KM_LBL_SETLEVEL");
        setMinimumSize(new java.awt.Dimension(315, 195));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });

        pnlButtons.setLayout(new java.awt.GridLayout(1, 0));

        pnlButtons.add(lblSpacer);

        btnOK.setText("KM_LBL_OK");
        btnOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnOKActionPerformed(evt);
            }
        });

        pnlButtons.add(btnOK);

        btnCancel.setText("KM_LBL_CANCEL");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnCancelActionPerformed(evt);
            }
        });

        pnlButtons.add(btnCancel);

        getContentPane().add(pnlButtons, java.awt.BorderLayout.PAGE_END);

        pnlLevelSet.setBorder(BorderFactory.createTitledBorder("KM_LBL_HIRAANDKATA"));
        // No layout manager: the labels, sliders and checkbox sit at the absolute bounds given
        // below, so moving or resizing one means editing its setBounds numbers.
        pnlLevelSet.setLayout(null);

        // Level 1 is the lowest level either slider can select.
        sldHiragana.setMinimum(1);
        sldHiragana.setValue(1);
        pnlLevelSet.add(sldHiragana);
        sldHiragana.setBounds(100, 20, 200, 40);

        sldKatakana.setMinimum(1);
        sldKatakana.setValue(1);
        pnlLevelSet.add(sldKatakana);
        sldKatakana.setBounds(100, 60, 200, 40);

        chkAutoLevel.setText("KM_LBL_AUTOLEVEL");
        pnlLevelSet.add(chkAutoLevel);
        chkAutoLevel.setBounds(10, 100, 290, 22);

        lblHiragana.setLabelFor(sldHiragana);
        lblHiragana.setText("KM_LBL_HIRAGANA");
        pnlLevelSet.add(lblHiragana);
        lblHiragana.setBounds(10, 30, 90, 17);

        lblKatakana.setLabelFor(sldKatakana);
        lblKatakana.setText("KM_LBL_KATAKANA");
        pnlLevelSet.add(lblKatakana);
        lblKatakana.setBounds(10, 70, 90, 17);

        getContentPane().add(pnlLevelSet, java.awt.BorderLayout.CENTER);

        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt)
    {
        this.dispose();
    }

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.dispose();
    }

    private void btnOKActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Slider values go to table 0 (hiragana) and table 1 (katakana), the same indices
        // GetLevels used for the maxima.
        this.game.SetLevel(0, this.sldHiragana.getValue());
        this.game.SetLevel(1, this.sldKatakana.getValue());
        this.game.autoLevel = this.chkAutoLevel.isSelected();
        this.dispose();
    }

    private JButton btnCancel;
    private JButton btnOK;
    private JCheckBox chkAutoLevel;
    private JLabel lblHiragana;
    private JLabel lblKatakana;
    private JLabel lblSpacer;
    private JPanel pnlButtons;
    private JPanel pnlLevelSet;
    private JSlider sldHiragana;
    private JSlider sldKatakana;
}
