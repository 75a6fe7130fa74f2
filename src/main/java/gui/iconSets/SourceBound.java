package gui.iconSets;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Class that stores functionality of retrieving icons, whose path is given with respect to source folder
 */
public class SourceBound {

	/**
	 * Retrieves an imageIcon, based on its position within the folder of the Anchor class.
	 * @param iconName - name of the desired icon
	 * @return - constructed imageIcon
	 */
	public ImageIcon getImage(String iconName) {
		ImageIcon icon = null;
		try {
			// Without a leading slash the name resolves relative to Anchor's package,
			// gui/iconSets. A read failure is printed and null is returned. Read from the URL,
			// ImageIO closes the stream it opens.
			Image image = ImageIO.read(Anchor.class.getResource(iconName));
			icon = new ImageIcon(image);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return icon;
	}
	
}
