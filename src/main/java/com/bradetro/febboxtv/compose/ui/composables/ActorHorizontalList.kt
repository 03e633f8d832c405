/*
 * Shows a horizontally scrolling row of cast cards on TV. The incoming actors are first filtered
 * through ActorListHelper.realActors, and nothing is drawn if that leaves no actors. Each
 * remaining actor becomes a focusable card with an avatar, a name and a role, and a "more" card
 * always ends the row. Clicks are passed back through callbacks, and the list itself keeps only
 * its scroll state.
 */
package com.bradetro.febboxtv.compose.ui.composables

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ShapeDefaults
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.ui.composables.common.BodyText
import com.bradetro.febboxtv.compose.ui.composables.common.LabelLightText
import com.bradetro.febboxtv.compose.ui.composables.common.UserAvatar
import com.bradetro.febboxtv.model.Actor
import com.bradetro.febboxtv.utils.ActorListHelper

/**
 * Used both as the gap between cards and as the padding inside each card. With 90 dp cards, the
 * focus scale adds about 2.7 dp on each side (90 × 0.06 / 2), which fits inside this 6 dp.
 */
private val ActorItemFocusPadding = 6.dp
private const val ActorItemFocusedScale = 1.06f

@Composable
fun ActorHorizontalList(
    actors: List<Actor>,
    onActorClick: (Actor) -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val actorList = ActorListHelper.realActors(actors)

    // Returning early also drops the More card, so a row with no actors never shows only a "more"
    // item.
    if (actorList.isEmpty()) return

    Row(
        horizontalArrangement = Arrangement.spacedBy(ActorItemFocusPadding),
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
    ) {
        // A null avatar, name or role becomes an empty string. The click lambda captures the
        // original Actor, so the callback receives the model rather than these strings.
        actorList.forEach { actor ->
            ActorItem(
                avatar = actor.avatar.orEmpty(),
                name = actor.name.orEmpty(),
                role = actor.role.orEmpty(),
                onClick = { onActorClick(actor) },
                modifier = Modifier.padding(ActorItemFocusPadding).width(90.dp)
            )
        }

        // Placed after the loop, so it is always the last item and scrolls into view at the end of
        // the row.
        ActorMoreItem(
            onClick = onMoreClick,
            modifier = Modifier.padding(ActorItemFocusPadding).width(90.dp)
        )
    }
}

/**
 * Uses the same CardContainer settings as ActorMoreItem, so both card kinds scale and shape alike
 * on focus.
 */
@Composable
private fun ActorItem(
    avatar: String,
    name: String,
    role: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(
            shape = ShapeDefaults.Small
        ),
        scale = ActorItemFocusedScale,
        containerColor = Color.Transparent,
        borderShape = ShapeDefaults.Small
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The 90 dp square matches the card width the caller sets, so the avatar fills the
            // card's width.
            UserAvatar(
                imageUrl = avatar,
                name = name,
                fontSize = 20.sp,
                modifier = Modifier
                    .size(90.dp)
                    .aspectRatio(1f)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Name and role are each limited to one line, so every actor card has the same height
            // and the Top-aligned row stays even.
            BodyText(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(5.dp))

            LabelLightText(
                text = role,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun ActorMoreItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CardContainer(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(
            shape = ShapeDefaults.Small
        ),
        scale = ActorItemFocusedScale,
        containerColor = Color.Transparent,
        borderShape = ShapeDefaults.Small
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The only content is the localized default_more label.
            BodyText(text = stringResource(R.string.default_more))
        }
    }
}
