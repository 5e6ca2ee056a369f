package app.network.flow;

import com.app.instastorytale.business.domain.NetworkBoundResource.NetworkBoundResourceFlow$1;

import app.story.core.business.data.network.responses.result.ApiResult;
import app.story.core.business.domain.state.DataState;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import l.a.a2.i_2;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\b&\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003B)\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\u0018\b\u0002\u0010\u0006\u001a\u0012\u0012\f\u0012\n\u0012\u0004\u0012\u00028\0\u0018\u00010\b\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\tJ\u001c\u0010\u0014\u001a\b\u0012\u0004\u0012\u00028\u00000\b2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00028\u00010\u0015H&J\u0017\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00010\u000bH\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0017R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00028\u00010\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR&\u0010\u000e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\b0\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0018", d2 = {"Lcom/app/instastorytale/business/domain/NetworkBoundResource/NetworkBoundResourceFlow;", "ViewStateType", "ResponseObject", "", "customStateOnInit", "", "customState", "Lkotlin/Function0;", "Lcom/app/instastorytale/business/domain/DataState/DataState;", "(ZLkotlin/jvm/functions/Function0;)V", "apiResult", "Lcom/app/instastorytale/business/data/network/ApiResponses/InstagramApiResult/InstagramApiResult;", "getCustomStateOnInit", "()Z", "result", "Lkotlinx/coroutines/flow/Flow;", "getResult", "()Lkotlinx/coroutines/flow/Flow;", "setResult", "(Lkotlinx/coroutines/flow/Flow;)V", "createSuccessDataState", "Lcom/app/instastorytale/business/data/network/ApiResponses/InstagramApiResult/InstagramApiResult$Success;", "doNetworkCall", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "app_release"}, mv = {1, 6, 0}, xi = 48)
public abstract class NetworkBoundResourceFlow<ViewStateType, ResponseObject> {
    public final boolean customStateOnInit;
    public Flow<DataState<ViewStateType>> result;
    public ApiResult<ResponseObject> apiResult;

    // Bit 0 of mask selects the default for customStateOnInit; customState is not stored
    public NetworkBoundResourceFlow(boolean customStateOnInit, Function0 customState, int mask) {
        customStateOnInit = (mask & 1) != 0 ? false : customStateOnInit;
        int customStateFlag = mask & 2;
        this.customStateOnInit = customStateOnInit;
        NetworkBoundResourceFlow$1 flowBlock = new NetworkBoundResourceFlow$1(this, null, null);
        this.result = new i_2<DataState<ViewStateType>>(flowBlock);
    }

    public NetworkBoundResourceFlow() {
        this(false, null, 3);
    }

    public abstract Object doNetworkCall(Continuation<? super ApiResult<ResponseObject>> continuation);

    public abstract DataState<ViewStateType> createSuccessDataState(ApiResult.ApiSuccess<ResponseObject> success);
}
