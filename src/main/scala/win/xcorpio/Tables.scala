package win.xcorpio

import slick.driver.JdbcProfile

/**
 * The early initializer sets profile before the trait body runs, so import profile.api._ does not
 * see a null profile.
 */
object Tables extends {
  val profile = slick.driver.MySQLDriver
} with Tables

trait Tables {
  val profile: JdbcProfile
  import profile.api._
  import slick.jdbc.{GetResult => GR}

  /** DDL for all tables. Call .create to execute. */
  lazy val schema: profile.SchemaDescription = MisDevLog.schema
  /**
   * Same value as schema, so both names give the same DDL.
   */
  def ddl: profile.SchemaDescription = schema

  /** Entity class storing rows of table MisDevLog
   *  @param id Database column id SqlType(bigint), AutoInc, PrimaryKey
   *  @param key1 Database column key1 SqlType(varchar), Length(256,true), Default() */
    case class MisDevLogRow(id: Long, key1: String = "", key2:String = "", `type`:String ="", content1:String, content2:String, elapse:Long = 0L, createTime: Option[java.sql.Timestamp] = None)
  /** GetResult implicit for fetching MisDevLogRow objects using plain SQL queries */
  implicit def GetResultMisDevLogRow(implicit e0: GR[Long], e1: GR[String], e2: GR[Option[java.sql.Timestamp]]): GR[MisDevLogRow] = GR {
    prs => import prs._
    // The reads go by position, so the SELECT must list columns in exactly this order; <<? turns a
    // NULL create_time into None.
    MisDevLogRow.tupled((<<[Long], <<[String], <<[String], <<[String], <<[String], <<[String], <<[Long], <<?[java.sql.Timestamp]))
  }
  /** Table description of table mis_dev_log. Objects of this class serve as prototypes for rows in queries. */
  class MisDevLog(_tableTag: Tag) extends Table[MisDevLogRow](_tableTag, "mis_dev_log") {
    /**
     * The tuple order must match the MisDevLogRow fields, because tupled and unapply map them by
     * position.
     */
    def * = (id, key1, key2, `type`, content1, content2, elapse, createTime) <> (MisDevLogRow.tupled, MisDevLogRow.unapply)
    /** Maps whole row to an option. */
    def ? = (Rep.Some(id), Rep.Some(key1), Rep.Some(key2), Rep.Some(`type`), Rep.Some(content1), Rep.Some(content2), Rep.Some(elapse), createTime).shaped.<>({r=>import r._; _1.map(_=> MisDevLogRow.tupled((_1.get, _2.get, _3.get, _4.get, _5.get, _6.get, _7.get, _8)))}, (_:Any) =>  throw new Exception("Inserting into ? projection not supported."))
    /** Database column id SqlType(bigint), AutoInc, PrimaryKey */
    val id: Rep[Long] = column[Long]("id", O.AutoInc, O.PrimaryKey)
    /** Database column key1 SqlType(varchar), Length(256,true), Default() */
    val key1: Rep[String] = column[String]("key1", O.Length(256,varying=true), O.Default(""))
    /** Database column key2 SqlType(varchar), Length(256,true), Default() */
    val key2: Rep[String] = column[String]("key2", O.Length(256,varying=true), O.Default(""))
    /** Database column type SqlType(varchar), Length(256,true), Default() */
    val `type`: Rep[String] = column[String]("type", O.Length(256,varying=true), O.Default(""))

    /** Database column content1 */
    val content1: Rep[String] = column[String]("content1")
    /** Database column content2 */
    val content2: Rep[String] = column[String]("content2")
    /** Database column elapse SqlType(bigint), Default(0) */
    val elapse: Rep[Long] = column[Long]("elapse", O.Default(0) )
    /** Database column create_time, Default(None) */
    val createTime: Rep[Option[java.sql.Timestamp]] = column[Option[java.sql.Timestamp]]("create_time", O.Default(None) )

    /**
     * These indexes exist only in the DDL from schema; they do not change queries against a table
     * that already exists.
     */
    val index1 = index("idx_key1", key1 )
    val index2 = index("idx_key2", key2 )
    val index3 = index("idx_type", `type` )
  }
  /** Collection-like TableQuery object for table MisDevLog */
  lazy val MisDevLog = new TableQuery(tag => new MisDevLog(tag))
}
