/*
 * Tests the Slick mapping of mis_dev_log against a live MySQL database. TestDb runs each action
 * synchronously and rebuilds the table from the Slick schema. TablesTest calls reset in its
 * constructor, so every test starts from an empty table. The tests cover created indexes, column
 * defaults, key filters, plain-SQL reads and the option projection.
 */
package win.xcorpio

import java.sql.Timestamp
import org.junit.Assert._
import org.junit.Test
import scala.concurrent.Await
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.duration._
import slick.jdbc.meta.MTable
import Tables._
import Tables.profile.api._

/** Runs actions on the database that DB_URL, DB_USER and DB_PASSWORD name, from a new mis_dev_log. */
object TestDb {
  lazy val db = Database.forURL(sys.env("DB_URL"), sys.env("DB_USER"), sys.env("DB_PASSWORD"), driver = "com.mysql.jdbc.Driver")
  /**
   * Blocks for at most 30 seconds; a timeout or a failed action is rethrown here.
   */
  def run[R](a: DBIO[R]): R = Await.result(db.run(a), 30.seconds)
  /**
   * The drop and create are chained with >>, so create runs only after the drop has succeeded.
   */
  def reset(): Unit = run(sqlu"drop table if exists mis_dev_log" >> schema.create)
}

class TablesTest {
  import TestDb._
  // JUnit builds a new instance for each test method, so this reset runs before every test.
  reset()

  @Test def schemaCreatesTableWithIndexes(): Unit = {
    val indexes = run(MTable.getTables("mis_dev_log").head.flatMap(_.getIndexInfo())).flatMap(_.indexName).toSet
    assertEquals(Set("PRIMARY", "idx_key1", "idx_key2", "idx_type"), indexes)
  }

  @Test def insertsTakeDefaultsAndFilterByKeys(): Unit = {
    val plain = MisDevLogRow(0, content1 = "c1", content2 = "c2")
    val keyed = MisDevLogRow(0, "k1", "k2", "t", "c3", "c4", 5L)
    // Returning the id column gives the generated keys in insert order: ids(0) is plain and ids(1)
    // is keyed.
    val ids = run((MisDevLog returning MisDevLog.map(_.id)) ++= Seq(plain, keyed))
    // Unset columns read back as defaults: empty strings for key1, key2 and type, 0 for elapse,
    // and None for createTime.
    assertEquals(Seq(MisDevLogRow(ids(0), "", "", "", "c1", "c2", 0L, None)), run(MisDevLog.filter(_.key1 === "").result))
    val found = keyed.copy(id = ids(1))
    assertEquals(Seq(found), run(MisDevLog.filter(_.key1 === "k1").result))
    assertEquals(Seq(found), run(MisDevLog.filter(_.key2 === "k2").result))
    assertEquals(Seq(found), run(MisDevLog.filter(_.`type` === "t").result))
  }

  @Test def plainSqlReadsNullAndSetCreateTime(): Unit = {
    val at = Timestamp.valueOf("2020-01-02 03:04:05")
    run(MisDevLog ++= Seq(MisDevLogRow(0, content1 = "a", content2 = "b"), MisDevLogRow(0, content1 = "c", content2 = "d", createTime = Some(at))))
    val rows = run(sql"select id, key1, key2, type, content1, content2, elapse, create_time from mis_dev_log order by id".as[MisDevLogRow])
    assertEquals(Seq(None, Some(at)), rows.map(_.createTime))
    assertEquals(Seq("a", "c"), rows.map(_.content1))
  }

  @Test def optionProjectionReadsButRefusesInserts(): Unit = {
    val id = run((MisDevLog returning MisDevLog.map(_.id)) += MisDevLogRow(0, content1 = "a", content2 = "b"))
    assertEquals(Seq(Some(MisDevLogRow(id, content1 = "a", content2 = "b"))), run(MisDevLog.map(_.?).result))
    // fail() throws AssertionError, which is not an Exception, so it escapes the catch if the
    // insert succeeds.
    try { run(MisDevLog.map(_.?) += None); fail() }
    catch { case e: Exception => assertEquals("Inserting into ? projection not supported.", e.getMessage) }
  }
}
