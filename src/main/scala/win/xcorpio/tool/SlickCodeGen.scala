package win.xcorpio.tool

import slick.codegen.SourceCodeGenerator

object SlickCodeGen {
  def main(args: Array[String]) {
    // Arguments are positional: Slick driver, JDBC driver, URL, output directory, package, user,
    // password.
    SourceCodeGenerator.main(Array[String](
      "slick.driver.MySQLDriver",
      "com.mysql.jdbc.Driver",
      "jdbc:mysql://db-host.example:8306/dev_opt?useUnicode=true&characterEncoding=utf-8&zeroDateTimeBehavior=convertToNull",
      "src/main/scala/",
      "sample.generated",
      "DB_USER",
      "DB_PASSWORD"
    ))
  }
}
