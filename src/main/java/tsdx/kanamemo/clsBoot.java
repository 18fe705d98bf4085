package tsdx.kanamemo;

import java.lang.reflect.Constructor;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import tsdx.kanamemo.locale.KMLocale_en;
import tsdx.kanamemo.locale.KanaMemoLocale;

public class clsBoot
{
    // Project codename.
    public final static String     CODENAME = "Squidward";
    
    // Current version of the app.
    public final static String     VERSION = "0.5D-r210";
    
    // Release date.
    public final static String     VERDATE = "26/08/2010";
    
    /** 
     * Returns locale based on the defined language from Java.
     * If locale does not exist, the English locale is returned instead.
     * @return the locale associated to the current language.
     * */
    public static KanaMemoLocale GetLocale()
    {
        try
        {
            // The class name comes from the JVM language; for example, "en" gives KMLocale_en.
            // That class needs a public no-argument constructor.
            String cnlocale = "tsdx.kanamemo.locale.KMLocale_" +
                              System.getProperty("user.language");
            
            Class cl = Class.forName(cnlocale);
            Constructor c = cl.getConstructor();
            return (KanaMemoLocale)c.newInstance();
        }
        catch(ClassNotFoundException ce)
        {
            return new KMLocale_en();
        }
        catch(Exception e)
        {
            // Any failure other than a missing class ends the program with status 0.
            e.printStackTrace();
            System.exit(0);
            // Unreachable, but Java still needs a return after System.exit.
            return null;
        }
    }
    
    /** Sets the look and feel and opens the main window. */
    private static void initApp()
    {
        try
        {
            String looknfeel;
            String osname = System.getProperty("os.name");
            // Linux always gets the GTK look and feel, and other systems get the platform's own.
            // On failure the default look and feel stays.
            if(osname.indexOf("Linux") > -1)
                looknfeel = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
            else
                looknfeel = UIManager.getSystemLookAndFeelClassName();
            
            UIManager.setLookAndFeel(looknfeel);
        }
        catch(Exception e)
        { e.printStackTrace(); }

        // Created after setLookAndFeel so its components use the chosen look.
        KanaMemoGUI principal = new KanaMemoGUI();
        principal.setVisible(true);
        principal.LoadGame(false);
    }
    
    /**
     * Initiates the UI in the event dispatch thread.
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        // Swing setup runs on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                clsBoot.initApp();
            }
        });
    }
}
