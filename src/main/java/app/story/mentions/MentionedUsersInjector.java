/*
 * Injection entry point that the mentions fragment base casts its component to.
 */
package app.story.mentions;

import com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers.StoryMentionedUsers;

public interface MentionedUsersInjector {
    void inject(StoryMentionedUsers uncastedUsers);
}
