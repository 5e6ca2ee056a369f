package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoryMusicPlayer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.core.media.player.PlayerCache
import app.framework.context.ContextDependentMethods
import app.glide.GlideManager
import app.story.music.ArtistProfileClickListener
import app.story.music.DownloadClickListener
import app.story.music.MusicInfoClickListener
import app.story.music.StoryMusicBottomSheetExpander
import app.ui.binding.OverlayBinding
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.musicmodel.musicmodel
import com.app.instastorytale.framework.VideoPlayerManager.ExoPlayerManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A story's track (the music sticker's bundle): its name, artist and cover; it plays on the shared
 * music player once its info is fetched (networkmode) or at once from the bundle, the play overlay
 * replays it, the download button saves or cancels it, the artist's name opens the artist's
 * profile. A plain sheet whose fields the component fills (StoryMusicInjector).
 */
class StoryMusicInfoAndPlayer : BottomSheetDialogFragment() {

    lateinit var glideManager: GlideManager
    lateinit var contextDependentMethods: ContextDependentMethods

    val viewModel: StoryMusicPlayerViewModel by viewModels()

    @JvmField var binding: OverlayBinding? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var downloadButton: ImageButton? = null
    @JvmField var downloadStatusText: TextView? = null
    // null: nothing to download yet, false: idle, true: download running
    @JvmField var isDownloading: Boolean? = null
    /** This sheet's listener on the shared music player, while a track plays. */
    private var musicListener: Player.Listener? = null
    lateinit var downloadJob: Job
    lateinit var musicid: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.story_music_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        musicid = args.getString("musicidforthumbnail").orEmpty()
        binding = OverlayBinding.bind(view)
        progressBar = view.findViewById(R.id.musicProgress)
        downloadButton = view.findViewById(R.id.musicDownload)
        downloadStatusText = view.findViewById(R.id.musicDownloadStatus)
        view.findViewById<TextView>(R.id.musicName).text = args.getString("musicname")
        view.findViewById<TextView>(R.id.artistName).text = args.getString("artistname")
        view.findViewById<View>(R.id.artistName).setOnClickListener(ArtistProfileClickListener(this, args.getString("artistiglink")))
        glideManager.loadImage(view.findViewById(R.id.musicThumbnail), args.getString("musicthumbnail"))
        if (viewModel.shouldFetchInfo == null) viewModel.shouldFetchInfo = args.getBoolean("networkmode")
        downloadButton!!.setOnClickListener(DownloadClickListener(this))
        binding!!.container.setOnClickListener(MusicInfoClickListener(this))
        viewModel.musicMap.observe(viewLifecycleOwner) { map ->
            map[musicid]?.let {
                viewModel.shouldFetchInfo = false
                playMusic(it)
            }
        }
        viewModel.openLinkEvent.observe(viewLifecycleOwner) { contextDependentMethods.openUri(it) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect { showEvent(it) } }
        // The track plays as the sheet opens
        binding!!.container.performClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(StoryMusicBottomSheetExpander(it)) }

    /** The fetched track, or (without the network) the one the bundle names. */
    fun getMusicData(): musicmodel = viewModel.musicMap.value?.get(musicid) ?: requireArguments().let {
        musicmodel(musicid, it.getString("musicname"), it.getString("artistname"), it.getString("artistiglink"),
            it.getString("artistprofile"), it.getString("artistigprofile"), it.getString("musicurl"),
            it.getString("musicthumbnail"), musicid, it.getBoolean("isverified"))
    }

    /** Plays the track on the shared music player; the play overlay shows again when it ends. */
    fun playMusic(music: musicmodel) {
        progressBar?.visibility = View.GONE
        if (isDownloading == null) isDownloading = false
        ExoPlayerManager.getMusicExoPlayer(requireContext()).apply {
            musicListener?.let { removeListener(it) }
            musicListener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) binding?.container?.visibility = View.VISIBLE
                }
            }.also { addListener(it) }
            setMediaItem(MediaItem.fromUri(music.musicUrl!!))
            prepare()
            play()
        }
    }

    fun stopPlayer() {
        PlayerCache.musicPlayer?.stop()
        musicListener?.let { PlayerCache.musicPlayer?.removeListener(it) }
        musicListener = null
    }

    // 1 saved, 0 not saved (failed or cancelled), 10 the track's info could not be fetched
    private fun showEvent(code: Int) {
        progressBar?.visibility = View.GONE
        if (code == 10) {
            binding?.container?.visibility = View.VISIBLE
        } else {
            isDownloading = false
            downloadButton?.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_get_app_black_24dp)
        }
        downloadStatusText?.visibility = View.VISIBLE
        downloadStatusText?.text = getString(
            when (code) {
                1 -> R.string.storymusicsaved
                0 -> R.string.storymusicnotsaved
                else -> R.string.storymusicinfofailed
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopPlayer()
        binding = null
    }
}
