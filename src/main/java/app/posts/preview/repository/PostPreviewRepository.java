package app.posts.preview.repository;

import app.domain.state.DataState;
import app.posts.preview.viewstate.PostPreviewViewState;

import com.app.instastorytale.business.domain.Models.PostsModel.lifetimevolleymodel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Each call returns the DataState stream for a single page request.
 */
public interface PostPreviewRepository {

    Flow<DataState<PostPreviewViewState>> fetchPosts(String username, String cursor, List<lifetimevolleymodel> prelist, String userid);
}
