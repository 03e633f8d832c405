/*
 * Binds all fifteen MediaInfo fields into an INSERT OR REPLACE on media_info, so inserting a row
 * that conflicts with an existing key replaces the old row.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.model.MediaInfo

@Suppress("ObjectPropertyName", "ClassName")
public class MediaInfoInsertAdapter : EntityInsertAdapter<MediaInfo>() {
  @Override
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `media_info` (`imdbId`,`type`,`season`,`episode`,`title`,`parentImdbId`,`desc`,`poster`,`year`,`cats`,`releaseDate`,`contentRating`,`rating`,`updateTime`,`runtime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  @Override
  public override fun bind(statement: SQLiteStatement, entity: MediaInfo) {
    // Placeholder n takes the n-th column in the query's list, so adding or reordering a column
    // means changing both together. Int fields are widened to Long and rating is widened from
    // Float to Double; no field is checked for null before binding.
    statement.bindText(1, entity.imdbId)
    statement.bindLong(2, entity.type.toLong())
    statement.bindLong(3, entity.season.toLong())
    statement.bindLong(4, entity.episode.toLong())
    statement.bindText(5, entity.title)
    statement.bindText(6, entity.parentImdbId)
    statement.bindText(7, entity.desc)
    statement.bindText(8, entity.poster)
    statement.bindText(9, entity.year)
    statement.bindText(10, entity.cats)
    statement.bindText(11, entity.releaseDate)
    statement.bindText(12, entity.contentRating)
    statement.bindDouble(13, entity.rating.toDouble())
    statement.bindLong(14, entity.updateTime)
    statement.bindLong(15, entity.runtime.toLong())
  }
}
