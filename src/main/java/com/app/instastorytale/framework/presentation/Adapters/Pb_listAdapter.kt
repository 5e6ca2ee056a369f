/*
 * Drives a row of story progress bars, one RecyclerView item per entry in the differ's list of
 * ints. Each bound holder is cached by position, so the start and set methods can reach that
 * item's ProgressBar directly. Image runs fill a bar from a coroutine on the main dispatcher,
 * while video runs fill it from a CountDownTimer started inside such a coroutine. Each start and
 * set method first cancels the shared companion job, and a new run installs a fresh job there.
 */
package com.app.instastorytale.framework.presentation.Adapters

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.instastorytale.R
import com.app.instastorytale.Utils.CoroutineDispatchers.CoroutineDispatcherProvider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class Pb_listAdapter  (
    val context:Context,
    private val interaction: Pb_listAdapter.Interaction? = null,
    val coroutineDispatcherProvider:CoroutineDispatcherProvider
) : RecyclerView.Adapter<Pb_listAdapter.pblistviewholder>() {

    /**
     * Filled by onBindViewHolder; a lookup for a position not yet bound returns null, and the ?.
     * chains then do nothing.
     */
    val holdermap= HashMap<Int,pblistviewholder>()


    companion object {
        // Shared job, cancelled and replaced whenever a progress run starts
        @JvmField
        var job: CompletableJob = Job()
        // The job of the story on show, as a link tap reads it
        val loadJob: Job? get() = job
    }
    /**
     * Items are plain Ints compared by value for both identity and contents, so equal numbers
     * count as the same item.
     */
    private val DIFF_CALLBACK= object: DiffUtil.ItemCallback<Int>(){
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

    }
    /**
     * getItemCount reads currentList, so the count changes only once a submitted list has been
     * diffed and dispatched.
     */
    val differ= AsyncListDiffer(this,DIFF_CALLBACK)

    override fun getItemCount(): Int {
        return    differ.currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): pblistviewholder {

        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.pbitem,
                parent,
                false
            )
        return pblistviewholder(view,interaction)




    }

    override fun onBindViewHolder(
        holder: pblistviewholder,
        position: Int
    ) {
        holdermap[position] = holder
        // Below Android Q the card corner is set to 2 dp in pixels; for example, density 3.0 gives
        // a radius of 6 px.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            holder.cardview.radius = context.resources.displayMetrics.density * 2;
        }


    }

    class pblistviewholder
    constructor(
        itemView: View,
        private val interaction: Pb_listAdapter.Interaction?
    ):RecyclerView.ViewHolder(itemView)  {
        val pb = itemView.findViewById<ProgressBar>(R.id.pbitem)
        val cardview = itemView.findViewById<CardView>(R.id.pbcardview)

    }

    interface Interaction{
        fun onItemSelected(position:Int, item: Int)
    }

    /**
     * Stops the running fill and shows the bar at this position as complete, 100 out of 100.
     */
    fun setfullpb(position: Int){
        job.cancel("Cancell ALL Jobs")


        if (this::timer.isInitialized) timer.cancel()


        (holdermap[position]?.pb)?.max=100
        (holdermap[position]?.pb)?.progress=100



    }
    /**
     * Stops the running fill and shows the bar at this position as empty, 0 out of 100.
     */
    fun setnullpb(position: Int){

        job.cancel("Cancell ALL Jobs")
        if (this::timer.isInitialized) timer.cancel()

        (holdermap[position]?.pb)?.max=100
        (holdermap[position]?.pb)?.progress=0



    }
    private var duration=0 ;
    /**
     * With resume 0 the bar restarts from 1; any other value continues from the stored pbprogress.
     */
    fun startimagepbupdate(position: Int,resume:Int){
        job.cancel("reset")
        // A duration of 5 gives a max of 500, filled in 500 steps of 10 ms, so about five seconds.
        duration=5


        // A cancelled job cannot run new children, so a new one is made; storing it in the
        // companion lets later cancel calls reach this run.
        job=Job()


        if (resume == 0) {


                (holdermap[position]?.pb)?.max = duration * 100

                    (holdermap[position]?.pb)?.progress = 0

            pbprogress = 1
        }


        CoroutineScope( coroutineDispatcherProvider.main() + job).launch {

            ensureActive()

            // Fills the bar over `duration` seconds, one step every 10 ms
            for (i in pbprogress..duration * 100) {

                ensureActive()

                pbprogress =i

                    (holdermap[position]?.pb)?.progress =pbprogress


                delay(10)

                // The last step completes the job exceptionally, which ends the run.
                if (i ==duration*100) {
                    job.completeExceptionally(Throwable("Image Preview Completed"))
                }

            }

        }



    }
    private var vduration=0L
    private var orgvduration=0L
    var repeat=false

        /**
         * pbprogress is shared by image and video runs and keeps the last value for a resume.
         */
        private var pbprogress =1
    private lateinit var timer: CountDownTimer

        fun startvideopbupdate(position: Int,durationn: Long) {

            job.cancel("reset")
            if (this::timer.isInitialized) timer.cancel()
            // With a non-positive durationn the bar is not reset, and the timer reuses the
            // previous vduration and pbprogress.
            if (durationn>0L) {

                vduration = durationn

                orgvduration=durationn
                pbprogress =0

                (holdermap[position]?.pb)?.progress =pbprogress
                (holdermap[position]?.pb)?.max=vduration.toInt()


            }


            job=Job()

        CoroutineScope( coroutineDispatcherProvider.main() + job).launch {
            ensureActive()
            // Each 100 ms tick adds 100, so progress tracks elapsed milliseconds against a max of
            // vduration; for example, 3000 ms gives about 30 ticks.
            timer= object : CountDownTimer(vduration, 100) {
                override fun onTick(millisUntilFinished: Long) {

                    pbprogress =pbprogress+100

                        (holdermap[position]?.pb)?.progress =pbprogress

                }

                override fun onFinish() {

                }
            }

            timer.start()



        }


        }



    /**
     * Stops both the image coroutine and the video timer.
     */
    fun cancelJob(message:String) {
        job.cancel(message)
            if (this::timer.isInitialized) timer.cancel()

    }


}
