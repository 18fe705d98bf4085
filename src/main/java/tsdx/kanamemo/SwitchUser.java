/*
 * Dialog that lists user profiles, lets the user pick one or create a new one, and leaves the
 * choice in selectedUser for the caller; profiles are files ending in .usr in the profile
 * directory. ListFiles fills the list from disk at construction and again after a profile file is
 * created. Selecting a row copies its name into selectedUser and enables OK. OK or a left
 * double-click then hides the dialog and keeps that name, while Cancel or closing the window first
 * empties it. The dialog is only hidden, so selectedUser stays readable afterwards, and an empty
 * string means no user was chosen.
 */
package tsdx.kanamemo;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import tsdx.kanamemo.locale.KMLocConst;
import tsdx.kanamemo.locale.KanaMemoLocale;

/// Dialog box for user selection and management.
public class SwitchUser extends JDialog
{
    /**
     * Name of the chosen profile without its .usr suffix, or empty; it starts empty so the length
     * check in lstUsersMouseClicked never meets null.
     */
    public String          selectedUser;
    /**
     * Used by the New user prompt and its error message; assigned only after the widgets exist.
     */
    public KanaMemoLocale  klocale;
    
    public SwitchUser(Frame parent, boolean modal, KanaMemoLocale parmLocale)
    {
        super(parent, modal);
        this.selectedUser = "";
        initComponents();
        
        btnOK.setText(parmLocale.GetUILabel(KMLocConst.KM_LBL_OK));
        btnCancel.setText(parmLocale.GetUILabel(KMLocConst.KM_LBL_CANCEL));
        btnNew.setText(parmLocale.GetUILabel(KMLocConst.KM_LBL_NEW));
        btnOK.setMnemonic(parmLocale.GetAccelerator(KMLocConst.KM_LBL_OK));
        btnCancel.setMnemonic(parmLocale.GetAccelerator(KMLocConst.KM_LBL_CANCEL));
        btnNew.setMnemonic(parmLocale.GetAccelerator(KMLocConst.KM_LBL_NEW));
        pnlUsers.setBorder(BorderFactory.createTitledBorder(
                parmLocale.GetUILabel(KMLocConst.KM_LBL_USERS) + ":"));
        
        this.pack();
        this.setTitle(parmLocale.GetUILabel(KMLocConst.KM_LBL_SELECTUSER));
        this.klocale = parmLocale;
        
        this.setLocationRelativeTo(parent);
        this.ListFiles();
    }
    
    /**
     * Rebuilds the list model from the profile directory. If the directory cannot be listed,
     * File.list returns null and the current model is kept; any exception is only printed.
     */
    private void ListFiles()
    {
        java.io.FilenameFilter fname = new java.io.FilenameFilter()
        {
            public boolean accept(File dir, String name)
            {
                // Case-sensitive suffix test, so a file named Ana.USR is not listed.
                return(name.endsWith(".usr"));
            }
        };
        try
        {
            File fp = new File(UtilFuncs.getProfileDir());
            String[] fl = fp.list(fname);
            if(fl != null)
            {
                // Sorted with the default locale's Collator, which gives a language-aware order
                // rather than raw character-code order.
                java.util.Arrays.sort(fl, java.text.Collator.getInstance());
                DefaultListModel dlModel = new DefaultListModel();
                for(int i = 0; i < fl.length; i++)
                    dlModel.addElement(fl[i].substring(0, fl[i].length() - 4));

                // Replacing the model clears any selection, which runs lstUsersValueChanged, so
                // selectedUser ends up empty and OK disabled after a reload.
                lstUsers.setModel(dlModel);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initComponents()
    {
        pnlAction = new JPanel();
        btnNew = new JButton();
        btnOK = new JButton();
        btnCancel = new JButton();
        pnlUsers = new JPanel();
        jspUsers = new JScrollPane();
        lstUsers = new JList();

        // The close button is handled by formWindowClosing, which behaves like Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("KM_LBL_SELECTUSER");
        setMinimumSize(new java.awt.Dimension(300, 250));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });

        pnlAction.setLayout(new java.awt.GridLayout(1, 0));

        btnNew.setText("KM_LBL_NEW");
        btnNew.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnNewActionPerformed(evt);
            }
        });

        pnlAction.add(btnNew);

        btnOK.setText("KM_LBL_OK");
        // OK stays disabled until a row is selected.
        btnOK.setEnabled(false);
        btnOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnOKActionPerformed(evt);
            }
        });

        pnlAction.add(btnOK);

        btnCancel.setText("KM_LBL_CANCEL");
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnCancelActionPerformed(evt);
            }
        });

        pnlAction.add(btnCancel);

        getContentPane().add(pnlAction, java.awt.BorderLayout.PAGE_END);

        pnlUsers.setBorder(BorderFactory.createTitledBorder("KM_LBL_USERS"));
        pnlUsers.setLayout(new java.awt.BorderLayout());

        lstUsers.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(java.awt.event.MouseEvent evt)
            {
                lstUsersMouseClicked(evt);
            }
        });
        lstUsers.addListSelectionListener(new javax.swing.event.ListSelectionListener()
        {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt)
            {
                lstUsersValueChanged(evt);
            }
        });
        jspUsers.setViewportView(lstUsers);

        pnlUsers.add(jspUsers, java.awt.BorderLayout.CENTER);

        getContentPane().add(pnlUsers, java.awt.BorderLayout.CENTER);

        pack();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt)
    {
        this.selectedUser = "";
        this.setVisible(false);
    }

    private void lstUsersValueChanged(javax.swing.event.ListSelectionEvent evt)
    {
        Object selected = this.lstUsers.getSelectedValue();
        // Selection is cleared when the list model is replaced.
        if (selected == null)
        {
            this.selectedUser = "";
            this.btnOK.setEnabled(false);
            return;
        }
        this.selectedUser = selected.toString();
        this.btnOK.setEnabled(true);
    }

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.selectedUser = "";
        this.setVisible(false);
    }

    private void btnOKActionPerformed(java.awt.event.ActionEvent evt)
    {
        this.setVisible(false);
    }

    private void btnNewActionPerformed(java.awt.event.ActionEvent evt)
    {
        // showInputDialog returns null when the prompt is cancelled and an empty string when it is
        // confirmed blank; neither creates a file.
        String tName =
                javax.swing.JOptionPane.showInputDialog(this,
                this.klocale.GetUILabel(KMLocConst.KM_LBL_USERNAME),
                this.klocale.GetUILabel(KMLocConst.KM_LBL_NEWUSER),
                javax.swing.JOptionPane.QUESTION_MESSAGE);
        
        if (tName != null)
        {
            if (tName.length() > 0)
            {
                try
                {
                    // The typed name is used as is, without trimming, and joined to the profile
                    // directory with the platform file separator.
                    File fp = new File(UtilFuncs.getProfileDir() +
                                       System.getProperty("file.separator") +
                                       tName + ".usr");
                    // createNewFile returns false when the profile already exists, so a duplicate
                    // name leaves the list unchanged and shows no message. On success the list is
                    // reloaded, which also clears the current selection.
                    if (fp.createNewFile())
                        this.ListFiles();
                }
                catch(Exception e)
                {
                    // Failures such as an unusable name or directory are printed and also shown to
                    // the user, prefixed with the typed name.
                    e.printStackTrace();
                    javax.swing.JOptionPane.showMessageDialog(this,
                            tName + ": " + e.getMessage(),
                            this.klocale.GetUILabel(KMLocConst.KM_LBL_NEWUSER),
                            javax.swing.JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * A left-button double-click acts as OK, but only once a user is selected. Normally the first
     * click of the pair has already selected the row, so selectedUser is set by then.
     */
    private void lstUsersMouseClicked(java.awt.event.MouseEvent evt)
    {
        if(this.selectedUser.length() > 0)
            if(evt.getButton() == MouseEvent.BUTTON1)
                if(evt.getClickCount() == 2)
                    setVisible(false);
    }
    
    private JButton btnCancel;
    private JButton btnNew;
    private JButton btnOK;
    private JScrollPane jspUsers;
    private JList lstUsers;
    private JPanel pnlAction;
    private JPanel pnlUsers;
}
