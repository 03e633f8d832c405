/*
 * Shows an actor's details by requesting the actor whose id came in through the intent extras. It
 * fills the name, role and description, then binds the movie and TV lists into rows whose items
 * open the matching detail screen. The start helper writes the same extra key that loadDetail
 * reads. A null or empty list hides its whole section.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityActorDetailBinding
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.model.ActorDetailResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.callRequest
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.linearDecoration
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate

class ActorDetailActivity : BaseBindingActivity() {
    private val binding by ActivityDataBindingDelegate(ActivityActorDetailBinding::class.java, this)

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {
        loadDetail()
    }

    private fun loadDetail() {
        lifecycleScope.requestApi(ActorDetailResponse::class.java) {
            // The key must match the one written in start; the value is null if the activity was
            // launched without it.
            val actorId = intent.getStringExtra("actorId")
            api = callRequest(Api.getActorDetail(actorId))
            loadingView = this@ActorDetailActivity
            onSuccess {
                binding.avatarView.setAvatar(it.actor?.avatar, it.actor?.name)
                binding.tvName.text = it.actor?.name
                binding.tvRole.text = it.actor?.job
                binding.tvDesc.text = it.actor?.desc
                // A focused movie row scrolls the page back to the top, while a focused TV row
                // scrolls to a fixed offset of 500 px.
                binding.rvMovies.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.nestedScrollView.smoothScrollTo(0, 0)
                    }
                }
                binding.rvTvShows.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.nestedScrollView.smoothScrollTo(0, 500)
                    }
                }
                // Both a null and an empty list take the else branch. For example, an actor with
                // an empty movie_list calls gone() on llMovies and binds only TV shows.
                if (it.actor?.movie_list != null && it.actor?.movie_list!!.isNotEmpty()) {
                    // Each item shows only its poster, because the title and rating views of the
                    // shared layout are hidden in onBind.
                    binding.rvMovies.linear(0).linearDecoration(16, false, 0).setup(R.layout.item_movie_two_rows_2, it.actor?.movie_list) {
                        onBind { holder, item ->
                            GlideUtils.load(this@ActorDetailActivity, item.poster, holder.getView<ImageView>(R.id.iv_poster))
                            holder.setVisible(R.id.tv_title, false)
                            holder.setVisible(R.id.tv_rate, false)
                        }
                        onItemClick { i, _ ->
                            val item = getItem(i)
                            // The imdb_id and poster fall back to empty strings when they are
                            // null.
                            MovieDetailActivity.start(this@ActorDetailActivity, item.imdb_id ?: "", item.poster ?: "")
                        }
                    }
                    // Posting defers the focus request to a later main-thread message, after the
                    // adapter set up above. Only the movie row asks for focus, so when there are
                    // no movies nothing is focused here.
                    binding.rvMovies.post {
                        binding.rvMovies.requestDefaultFocus()
                    }
                } else {
                    binding.llMovies.gone()
                }
                if (it.actor?.tv_list != null && it.actor?.tv_list!!.isNotEmpty()) {
                    binding.rvTvShows.linear(0).linearDecoration(16, false, 0).setup(R.layout.item_movie_two_rows_2, it.actor?.tv_list) {
                        onBind { holder, item ->
                            GlideUtils.load(this@ActorDetailActivity, item.poster, holder.getView<ImageView>(R.id.iv_poster))
                            holder.setVisible(R.id.tv_title, false)
                            holder.setVisible(R.id.tv_rate, false)
                        }
                        onItemClick { i, _ ->
                            val item = getItem(i)
                            // TV items open TvShowsDetailActivity with the same empty-string
                            // fallbacks as movies.
                            TvShowsDetailActivity.start(this@ActorDetailActivity, item.imdb_id ?: "", item.poster ?: "")
                        }
                    }
                } else {
                    binding.llTvShows.gone()
                }
            }
        }
    }

    companion object {
        /**
         * This is the entry point, and actorId is stored under the key that loadDetail reads back.
         */
        fun start(context: Context, actorId: String) {
            val intent = Intent(context, ActorDetailActivity::class.java)
            intent.putExtras(bundleOf("actorId" to actorId))
            context.startActivity(intent)
        }
    }
}
