/*
 * Runs one request through the library from the command line. It puts the host argument, and an
 * optional forwarded-host argument, into HeaderContextHolder, then derives the tenant id with
 * TenantUtils. It stores an external-realm Tenant in TenantContextHolder and prints what
 * ConsoleClientTenantUtils reads back. Headers must be set before they are read, and both holders
 * are reset at the end so the last line shows the fallback tenant.
 */
import br.com.ralronex.core.context.HeaderContextHolder;
import br.com.ralronex.multitenant.domain.Tenant;
import br.com.ralronex.multitenant.filter.TenantContextHolder;
import br.com.ralronex.multitenant.util.ConsoleClientTenantUtils;
import br.com.ralronex.multitenant.util.TenantUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Exemplo de uso da biblioteca no tratamento de uma requisição, a partir do host e, opcionalmente,
 * do header X-Forwarded-Host.
 */
public class Exemplo {

  public static void main(String[] args) {
    if (args.length == 0) {
      System.err.println("Uso: java -cp ... example/Exemplo.java <host> [x-forwarded-host]");
      System.exit(1);
    }
    Map<String, String> headers = new HashMap<>();
    // The holder copies this map into a case-insensitive one, so the header can later be read
    // under any casing.
    headers.put("Host", args[0]);
    if (args.length > 1) {
      headers.put(TenantUtils.FORWARDED_HEADER, args[1]);
    }
    HeaderContextHolder.setHeaders(headers);

    String tenantId = TenantUtils.getTenantId(HeaderContextHolder.getHeader("Host"),
        HeaderContextHolder.getHeader(TenantUtils.FORWARDED_HEADER));
    // An external realm gets the suffix "-externo", so the id "abc" gives the realm "abc-externo"
    // on the next realm line.
    TenantContextHolder.setTenant(Tenant.of(tenantId).withRealmExternal(true));
    System.out.println("tenantId: " + TenantContextHolder.getCurrentTenantId());
    System.out.println("realm: " + ConsoleClientTenantUtils.getTenant().getRealm());
    // The internal view drops the external suffix, so the id "abc" prints "abc" here.
    System.out.println("realm interno: " + ConsoleClientTenantUtils.getTenantInternal().getRealm());
    System.out.println("bucket: " + ConsoleClientTenantUtils.getTenant().getBucketName());

    TenantContextHolder.resetTenant();
    HeaderContextHolder.resetHeaders();
    // With both holders cleared, getTenant falls back to a tenant with id Tenant.OXY_RALRONEX
    // without storing it.
    System.out.println("sem tenant: " + ConsoleClientTenantUtils.getTenant().getId());
  }

}
