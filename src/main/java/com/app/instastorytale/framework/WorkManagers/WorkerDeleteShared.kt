/*
 * Deletes, on the IO dispatcher, the file at the path of the Uri parsed from the "URI" input
 * string; any exception there is caught and ignored.
 */
package com.app.instastorytale.framework.WorkManagers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class WorkerDeleteShared(ctx : Context, val params:WorkerParameters):CoroutineWorker(ctx,params){
    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO){

            try {
                var id = inputData.getString("URI")
                val uri = Uri.parse(id)
                val f = File(uri.path)
                f.delete()
            }catch (e: Exception){

            }
        }
        // Success is returned even when deletion failed or threw.
        return Result.success()
    }
}
