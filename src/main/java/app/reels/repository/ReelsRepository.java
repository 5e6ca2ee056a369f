package app.reels.repository;

import com.app.instastorytale.business.domain.DataState.DataState;
import com.app.instastorytale.business.domain.Models.ig_reels.reelsadaptermodel;

import java.util.List;

import app.reels.preview.state.PreviewsResult;

import kotlin.Metadata;

import kotlinx.coroutines.flow.Flow;

@Metadata(d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001JL\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\u00072\u000e\u0010\f\u001a\n\u0012\u0004\u0012\u00020\u000e\u0018\u00010\rH&\u00a8\u0006\u000f"}, d2 = {"Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/Previews/igReelsPreview/repository/ReelsRepository;", "", "fetchReels", "Lkotlinx/coroutines/flow/Flow;", "Lcom/app/instastorytale/business/domain/DataState/DataState;", "Lcom/app/instastorytale/framework/presentation/ui/main/Posts_IGTV_Reels_Highlights/posts_reels_igtv/Previews/igReelsPreview/state/ReelsPreviewViewState;", "userid", "", "sessionid", "useragent", "csrftoken", "maxid", "prelist", "", "Lcom/app/instastorytale/business/domain/Models/ig_reels/reelsadaptermodel;", "app_release"}, mv = {1, 6, 0}, xi = 48)
public interface ReelsRepository {
    Flow<DataState<PreviewsResult>> fetchReels(String userid, String sessionid, String useragent, String csrftoken, String maxid, List<reelsadaptermodel> prelist);
}
