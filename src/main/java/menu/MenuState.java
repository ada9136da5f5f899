package menu;

/**
 * The saved menu state as the menu screen reads it back from its JSON form.
 */
public class MenuState extends PresenterState {
}
