package gui.iconSets;

/**
 * empty class so we can acquire source address of its folder
 */
public class Anchor {

}
