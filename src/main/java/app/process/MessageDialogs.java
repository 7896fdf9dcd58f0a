package app.process;

import java.awt.HeadlessException;

import javax.swing.JOptionPane;

/**
 * Shows Swing message and OK/Cancel dialogs with no parent window, printing to stdout instead when
 * no display is available.
 */
public class MessageDialogs {
	
	public static void showMessage( String message, String title, int messageType)
	{
			try {
				JOptionPane.showMessageDialog(null, message, title, messageType);
			} catch (HeadlessException e) {
				System.out.println( "ErrorMessagePane: failed to show error title > " + title + ", message > " + message );
			}
	}
		
	public static int showConfirm( String message, String title, int messageType)
	{
			// On a headless JVM the caller gets CANCEL_OPTION, so it goes on as if the user
			// declined.
			int choice = JOptionPane.CANCEL_OPTION;
			try {
				choice = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION);
			} catch (HeadlessException e) {
				System.out.println( "ErrorMessagePane: failed to show error title > " + title + ", message > " + message );
			}
			return choice;
	}

}
