/*
 * Declares the paged post lookup: from a username, an optional cursor, already loaded items and a
 * user id, it returns a Flow of DataState wrapping PostPreviewViewState.
 */
package app.posts.preview.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import app.posts.preview.callback.state.PostPreviewViewState;

import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PostPreviewRepository {

    Flow<DataState<PostPreviewViewState>> fetchPosts(String username, String cursor, List<lifetimevolleymodel> prelist, String userid);
}
