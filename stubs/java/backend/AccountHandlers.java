// Stands in for the app's backend: the account pages of the Mine tab (the platform's agreements
// and their PDF files, complaints, the pay password). Agreements are seeded from backend/account.json.
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AccountHandlers {

    /** Where the agreements' files are served; the app reaches any host through its factory.api setting. */
    static final String FILE_HOST = "https://api.freight-app.example";

    /** One agreement the back office publishes for the roles (userFlag values) that sign it. */
    static class Agreement {
        String id;
        String protocolName;
        /** The document's heading inside the PDF (ASCII, drawn with a standard font). */
        String title;
        List<Integer> userFlags = new ArrayList<>();

        String path() {
            return "/contract/contractInfo/file/" + id + ".pdf";
        }
    }

    /** The shape of account.json. */
    static class Seed {
        List<Agreement> agreements = new ArrayList<>();
    }

    private final Store store;
    private final List<Agreement> agreements;
    /** Complaints filed, oldest first. */
    final List<Map<String, Object>> complaints = new ArrayList<>();
    private int nextComplaintId = 1;

    public AccountHandlers(Store store) {
        this.store = store;
        try (Reader reader = new InputStreamReader(AccountHandlers.class.getResourceAsStream("/backend/account.json"), StandardCharsets.UTF_8)) {
            agreements = new Gson().fromJson(reader, Seed.class).agreements;
        } catch (Exception e) {
            throw new IllegalStateException("backend/account.json unreadable", e);
        }
    }

    public void register(FactoryServer server) {
        server.handle("/contract/contractInfo/getContractInfo", true, this::contractInfo);
        for (Agreement agreement : agreements) {
            server.handle(agreement.path(), false, request -> Reply.file("application/pdf", pdf(agreement.title)));
        }
        server.handle("/user/api/v1/complaint/myList", true, this::myComplaints);
        server.handle("/user/api/v1/complaint/add", true, this::addComplaint);
        server.handle("/user/api/v1/tmsUser/updateUserPayPwd", true, this::updatePayPassword);
    }

    /** The agreements of the signed-in account's role, each with the account's name and its file's address. */
    private Reply contractInfo(Request request) {
        Account account = request.account;
        String name = account.idcardRealname != null ? account.idcardRealname : account.userName;
        List<Map<String, Object>> data = new ArrayList<>();
        for (Agreement agreement : agreements) {
            if (agreement.userFlags.contains(account.userFlag)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("protocol_name", agreement.protocolName);
                row.put("driver_name", name);
                row.put("contract_path", FILE_HOST + agreement.path());
                data.add(row);
            }
        }
        return Reply.ok("查询成功", data.isEmpty() ? null : data);
    }

    /** The signed-in account's complaints, newest first; no data when there is none. */
    private Reply myComplaints(Request request) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> complaint : complaints) {
            if (request.account.userId.equals(complaint.get("userId"))) {
                data.add(0, complaint);
            }
        }
        return Reply.ok("查询成功", data.isEmpty() ? null : data);
    }

    private Reply addComplaint(Request request) {
        String content = request.param("complaintContent");
        if (content == null) {
            return Reply.fail("请输入投诉内容");
        }
        if (content.length() > 500) {
            return Reply.fail("投诉内容不能超过500字");
        }
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("complaintId", String.valueOf(nextComplaintId++));
        complaint.put("userId", request.account.userId);
        complaint.put("complaintContent", content);
        complaint.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        complaint.put("complaintStatus", 0);
        complaint.put("complaintStatusName", "待处理");
        complaints.add(complaint);
        return Reply.ok("投诉已提交", complaint.get("complaintId"));
    }

    /** Sets the six-digit pay password; once one exists, oldUserPayPwd must match it. */
    private Reply updatePayPassword(Request request) {
        Account account = request.account;
        String newPassword = request.param("newUserPayPwd");
        if (newPassword == null || !newPassword.matches("\\d{6}")) {
            return Reply.fail("请输入6位数字支付密码");
        }
        if (account.userPayPwd != null) {
            String oldPassword = request.param("oldUserPayPwd");
            if (oldPassword == null) {
                return Reply.fail("请输入原支付密码");
            }
            if (!oldPassword.equals(account.userPayPwd)) {
                return Reply.fail("原支付密码错误");
            }
        }
        account.userPayPwd = newPassword;
        return Reply.ok("支付密码设置成功", null);
    }

    /** A one-page A4 PDF showing the title. */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 760 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
