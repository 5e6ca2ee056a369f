package app.cache.utils;

import com.google.gson.Gson;

import com.app.instastorytale.business.domain.Models.PostsModel.allinone;

import kotlin.Metadata;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\bH\u0007J\u0012\u0010\u000b\u001a\u00020\u00062\b\u0010\f\u001a\u0004\u0018\u00010\u0004H\u0007\u00a8\u0006\r"}, d2 = {"Lcom/app/instastorytale/business/data/cache/Utils/TypeConverters;", "", "()V", "from_allinonejson_toobject", "Lcom/app/instastorytale/business/domain/Models/PostsModel/allinone;", "json", "", "from_json_toobject", "Lcom/app/instastorytale/business/domain/Models/PostsModel/lifetimevolleymodel;", "from_object_tojson", "modellist", "from_objectallinone_tojson", "allinonemodel", "app_release"}, mv = {1, 6, 0}, xi = 48)
public final class TypeConverters {
    
    public TypeConverters() {
        super();
    }
    
    public final allinone from_allinonejson_toobject(java.lang.String json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        return new Gson().fromJson(json, allinone.class);
    }

    // The stored text of a null model is "null", and a NULL column comes as null: both give null.
    public final allinone toAllinone(java.lang.String json) {
        return new Gson().fromJson(json, allinone.class);
    }
}
